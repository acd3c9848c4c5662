/*
 * Shows one book's details. initOthers reads book_id from the intent and sets up the share title
 * button and a four-column recommendation grid; initImpl, which needs that book_id, sends the info
 * and recommendation requests. Their success callbacks fill the text views, cover and grid. Clicks
 * on the header, chapter row and buttons open sharing, the catalogue or the reader for this book,
 * or add it to the shelf.
 */
package com.example.csread.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.csread.R;
import com.example.csread.adapter.RelevantRecommendAdapter;
import com.example.csread.base.BaseActivity;
import com.example.csread.base.BaseAdapter;
import com.example.csread.bean.BookInfoBean;
import com.example.csread.bean.RecommendBean;
import com.example.csread.model.listbook.BookInfoImpl;
import com.example.csread.model.listbook.OnBookInfoListener;
import com.example.csread.model.listbook.OnRecommendListener;
import com.example.csread.model.listbook.RecommendImpl;
import com.example.csread.url.Url;
import com.example.csread.utils.GlideUtil;
import com.example.csread.utils.PsqSavePreference;
import com.example.csread.utils.PsqUtils;
import com.example.csread.view.ExpandLayout;
import com.fenvorix.sharemanagerlib.ShareManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 书的详情：信息、相关推荐、分享、目录、加入书架和开始阅读
 */
public class BookDetailsActivity extends BaseActivity implements OnBookInfoListener, OnRecommendListener {
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.in_rlBack)
    RelativeLayout in_rlBack;
    @BindView(R.id.in_rlimg)
    RelativeLayout in_rlimg;
    @BindView(R.id.in_img)
    ImageView in_img;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.tv_author_name)
    TextView tv_author_name;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_update_chapter)
    TextView tv_update_chapter;
    @BindView(R.id.tv_updated_at)
    TextView tv_updated_at;
    @BindView(R.id.tv_words)
    TextView tv_words;
    @BindView(R.id.tv_intro)
    ExpandLayout tv_intro;
    @BindView(R.id.img_book_pic)
    ImageView img_book_pic;
    @BindView(R.id.tv_book_type)
    TextView tv_book_type;
    @BindView(R.id.recycler_relevantRecommend)
    RecyclerView recycler_relevantRecommend;

    private String book_id;
    /**
     * Starts as an empty bean so the share click has an object to read before bookInfoBeanSuccess
     * replaces it.
     */
    private BookInfoBean bookInfoBean = new BookInfoBean();
    /**
     * Shared with the adapter and refilled in place, so the item click's position indexes the same
     * list the grid shows.
     */
    private List<RecommendBean.RecommendBeans> recommendBeans = new ArrayList<>();
    private RelevantRecommendAdapter relevantRecommendAdapter;
    private BookInfoImpl bookInfoImpl = new BookInfoImpl();
    private RecommendImpl recommendImpl = new RecommendImpl();

    @Override
    public int setLayoutId() {
        return R.layout.activity_bookdetails;
    }

    @Override
    public void initOthers() {
        book_id = getIntent().getExtras().getString("book_id");
        in_rlBack.setVisibility(View.VISIBLE);
        in_rlimg.setVisibility(View.VISIBLE);
        TextView in_tvRight = findViewById(R.id.in_tvRight);
        in_tvRight.setVisibility(View.VISIBLE);
        in_tvRight.setText(getText(R.string.share));
        // The theme flag is read once here; a change takes effect only when the screen is created
        // again.
        relevantRecommendAdapter = new RelevantRecommendAdapter(context, recommendBeans, PsqSavePreference.getBoolean("useMyTheme"));
        relevantRecommendAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int tag) {
                // Opens another instance of this screen for the recommended book, stacked over
                // this one.
                startActivity(BookDetailsActivity.class, bookBundle(recommendBeans.get(position).getBook_id()));
            }
        });
        recycler_relevantRecommend.setLayoutManager(new GridLayoutManager(context, 4));
        recycler_relevantRecommend.setAdapter(relevantRecommendAdapter);
    }

    @Override
    public void initImpl() {
        // book_id is added before signing, so each signature covers it; both requests send this
        // same map.
        Map<String, Object> map = PsqUtils.timeMap();
        map.put("book_id", book_id);
        bookInfoImpl.getBookInfo(context, Url.bookInfo, map, PsqUtils.signature(map), this);
        recommendImpl.getRecommend(context, Url.recommend, map, PsqUtils.signature(map), this);
    }

    /**
     * 打开这本书详情的参数
     */
    public static Bundle bookBundle(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("book_id", id);
        return bundle;
    }

    @OnClick({R.id.in_rlBack, R.id.in_rlimg, R.id.rl_lookchapter, R.id.tv_put_on_bookshelf, R.id.tv_start_readbook})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.in_rlBack:
                finish();
                break;
            case R.id.in_rlimg:
                Bundle bundle = new Bundle();
                // Shares the fields as last loaded; before the info response they come from the
                // empty bean.
                bundle.putString("img_path", bookInfoBean.getImg_path());
                bundle.putString("book_name", bookInfoBean.getBook_name());
                bundle.putString("author_name", bookInfoBean.getAuthor_name());
                bundle.putString("intro", bookInfoBean.getIntro());
                startActivity(ShareActivity.class, bundle);
                break;
            case R.id.rl_lookchapter:
                startActivity(CatalogAndLabelActivity.class, bookBundle(book_id));
                break;
            case R.id.tv_put_on_bookshelf:
                // The name is read from the displayed title, which holds the loaded name only
                // after bookInfoBeanSuccess has run; the toast shows regardless.
                ShareManager.getInstance().setParam(book_id, tv_book_name.getText().toString(), "bookshelf");
                showToast(getString(R.string.putOnBookshelfDone));
                break;
            case R.id.tv_start_readbook:
                startActivity(ReadBookActivity.class, bookBundle(book_id));
                break;
        }
    }

    @Override
    public void bookInfoBeanSuccess(BookInfoBean bookInfoBean) {
        // Kept so later share clicks use the loaded data.
        this.bookInfoBean = bookInfoBean;
        in_tvTitle.setText(bookInfoBean.getBook_name());
        tv_book_name.setText(bookInfoBean.getBook_name());
        tv_author_name.setText(bookInfoBean.getAuthor_name());
        tv_book_type.setText(bookInfoBean.getBook_type());
        tv_state.setText(bookInfoBean.getState());
        tv_words.setText(bookInfoBean.getWords());
        tv_update_chapter.setText(bookInfoBean.getUpdate_chapter());
        tv_updated_at.setText(bookInfoBean.getUpdated_at());
        tv_intro.setContent(bookInfoBean.getIntro());
        GlideUtil.loadImgCircularOrRoundedCorners(context, bookInfoBean.getImg_path(), 0, true, false, 4, img_book_pic);
    }

    @Override
    public void recommendBeanSuccess(RecommendBean recommendBean) {
        // Cleared and refilled rather than replaced, so the adapter and the click handler stay on
        // one list.
        recommendBeans.clear();
        recommendBeans.addAll(recommendBean.getData());
        relevantRecommendAdapter.setData(recommendBeans);
    }

    @Override
    public void faile(String msg) {

    }
}
