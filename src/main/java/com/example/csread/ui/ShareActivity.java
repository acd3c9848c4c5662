/*
 * Shows a book's cover, title, author and introduction, all taken from the starting intent's
 * extras, and saves the framed area as an image. initOthers sets up the header, reads the extras
 * and fills the views. OnClick handles two views: the header's left area closes the page, and the
 * save button hands the frame to PsqUtils.saveImage and shows a toast based on the returned path.
 */
package com.example.csread.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.csread.R;
import com.example.csread.base.BaseActivity;
import com.example.csread.utils.GlideUtil;
import com.example.csread.utils.PsqUtils;

/**
 *分享页面
 */
public class ShareActivity extends BaseActivity {
    @BindView(R.id.img_img_path)
    ImageView img_img_path;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.tv_author_name)
    TextView tv_author_name;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.in_rlimg)
    RelativeLayout in_rlimg;
    @BindView(R.id.in_tvRight)
    TextView in_tvRight;
    /**
     * Holds the path from the most recent save; an empty or null value means the save failed.
     */
    private String picpath;
    private String img_path;
    private String book_name;
    private String author_name;
    private String intro;

    @Override
    public int setLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initImpl() {

    }

    @Override
    public void initOthers() {
        // Shows the header's left area and its right-hand text, which reads as cancel.
        in_rlimg.setVisibility(View.VISIBLE);
        in_tvRight.setVisibility(View.VISIBLE);
        in_tvRight.setText(getText(R.string.cancel));
        // getExtras() is null when the intent carries no extras, which makes this line throw; a
        // missing key gives a null string.
        img_path = getIntent().getExtras().getString("img_path");
        book_name = getIntent().getExtras().getString("book_name");
        author_name = getIntent().getExtras().getString("author_name");
        intro = getIntent().getExtras().getString("intro");
        tv_book_name.setText(book_name);
        tv_author_name.setText(author_name);
        tv_intro.setText(intro);
        GlideUtil.loadImgCircularOrRoundedCorners(context,img_path,0,true,false,4,img_img_path);
    }

    @OnClick({R.id.in_rlimg, R.id.tv_save})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.in_rlimg:
                finish();
                break;
            case R.id.tv_save:
                // The returned path is the only success signal, and TextUtils.isEmpty also treats
                // null as failure.
                picpath = PsqUtils.saveImage(this, frame);
                if (!TextUtils.isEmpty(picpath)){
                    showToast("保存成功");
                }else{
                    showToast("保存失败");
                }
                break;
        }
    }
}
