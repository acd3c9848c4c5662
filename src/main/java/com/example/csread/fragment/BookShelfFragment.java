package com.example.csread.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.example.csread.R;
import com.example.csread.base.BaseFragment;
import com.example.csread.bean.HomeBean;
import com.example.csread.model.listbook.OnHomeListener;

/**
 * Only sets the title. The OnHomeListener callbacks are empty.
 */
public class BookShelfFragment extends BaseFragment implements OnHomeListener {

    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;

    @Override
    public void initOthers() {
        in_tvTitle.setText(getString(R.string.bookShelf));

    }

    @Override
    public void initImpl() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    /**
     * Results and errors delivered here are dropped.
     */
    @Override
    public void homeBeanSuccess(HomeBean homeBean) {

    }

    @Override
    public void faile(String error) {

    }
}
