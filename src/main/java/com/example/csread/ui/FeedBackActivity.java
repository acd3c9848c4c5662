/*
 * Feedback form: the send button trims the content and, if nothing is left, only shows a toast;
 * otherwise it posts content and contact in a signed map, and on success thanks the user and
 * closes.
 */
package com.example.csread.ui;

import android.text.TextUtils;
import android.widget.EditText;

import com.example.csread.R;
import com.example.csread.base.BaseActivity;
import com.example.csread.base.BaseResponse;
import com.example.csread.model.me.OnSendFeedbackListener;
import com.example.csread.model.me.SendFeedbackImpl;
import com.example.csread.url.Url;
import com.example.csread.utils.PsqUtils;

import java.util.Map;

/**
 * 意见反馈：内容为空不提交，提交成功后关闭
 */
public class FeedBackActivity extends BaseActivity implements OnSendFeedbackListener {
    private EditText et_content;
    private EditText et_contact;
    private SendFeedbackImpl sendFeedbackImpl = new SendFeedbackImpl();

    @Override
    public int setLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initOthers() {
        setTitleBack(getString(R.string.feedBack));
        et_content = findViewById(R.id.et_content);
        et_contact = findViewById(R.id.et_contact);
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
    }

    private void send() {
        String content = et_content.getText().toString().trim();
        // Whitespace-only content counts as empty because it was trimmed first.
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.feedBackEmpty));
            return;
        }
        Map<String, Object> map = PsqUtils.timeMap();
        map.put("content", content);
        // Contact is optional and is sent even when empty.
        map.put("contact", et_contact.getText().toString().trim());
        // Signed after both fields are in the map so the signature covers them.
        sendFeedbackImpl.getSendFeedback(context, Url.feedback, map, PsqUtils.signature(map), this);
    }

    @Override
    public void sendFeedbackSuccess(BaseResponse response) {
        showToast(getString(R.string.feedBackThanks));
        finish();
    }

    @Override
    public void faile(String msg) {

    }

    @Override
    public void initImpl() {

    }
}
