// Stand-in for play-services-oss-licenses (not served by the registry): one library's licence text.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;

/**
 * Shows the slice of the raw resource third_party_licenses that OssLicensesMenuActivity passes.
 */
public class OssLicensesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(OssLicensesMenuActivity.EXTRA_NAME));
        byte[] licenses = OssLicensesMenuActivity.readRaw(this, "third_party_licenses");
        int offset = (int) Math.min(getIntent().getLongExtra(OssLicensesMenuActivity.EXTRA_OFFSET, 0L), licenses.length);
        int length = (int) Math.min(getIntent().getLongExtra(OssLicensesMenuActivity.EXTRA_LENGTH, 0L), licenses.length - offset);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextIsSelectable(true);
        text.setText(new String(licenses, offset, length, StandardCharsets.UTF_8));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
