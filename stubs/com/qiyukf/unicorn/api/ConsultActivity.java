// Stand-in for the Qiyu customer-service SDK (not served): the consult screen opened by
// Unicorn.openServiceActivity, built in code. It shows the title, the staff group and the user.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds only text lines from the extras that Unicorn.openServiceActivity sets, unlike the SDK's
 * own consult screen, which opens a chat with the service staff.
 */
public class ConsultActivity extends Activity {

    static final String EXTRA_TITLE = "title";
    static final String EXTRA_GROUP_ID = "groupId";
    static final String EXTRA_ROBOT_FIRST = "robotFirst";
    static final String EXTRA_USER_ID = "userId";
    static final String EXTRA_USER_DATA = "userData";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        String userId = intent.getStringExtra(EXTRA_USER_ID);
        setTitle(title);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        addLine(content, title, 22);
        addLine(content, "Group: " + intent.getLongExtra(EXTRA_GROUP_ID, 0L)
                + (intent.getBooleanExtra(EXTRA_ROBOT_FIRST, false) ? " (robot first)" : ""), 16);
        addLine(content, userId == null ? "User: none (signed out)" : "User: " + userId, 16);
        if (userId != null) {
            addLine(content, "Data: " + intent.getStringExtra(EXTRA_USER_DATA), 16);
        }
        setContentView(content);
    }

    private void addLine(LinearLayout content, String text, float sizeSp) {
        TextView line = new TextView(this);
        line.setText(text);
        line.setTextSize(sizeSp);
        content.addView(line);
    }
}
