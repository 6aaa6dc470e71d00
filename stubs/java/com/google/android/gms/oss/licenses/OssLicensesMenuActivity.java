// Stand-in for play-services-oss-licenses (not served by the registry): the list of the libraries' licences.
package com.google.android.gms.oss.licenses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the libraries named in the app's raw resource third_party_license_metadata (lines
 * "offset:length name"); a tap opens the library's licence, that slice of third_party_licenses.
 */
public class OssLicensesMenuActivity extends AppCompatActivity {
    static final String EXTRA_NAME = "name";
    static final String EXTRA_OFFSET = "offset";
    static final String EXTRA_LENGTH = "length";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is a fixed English string here; the library's activity also offers
        // setActivityTitle to change it.
        setTitle("Open source licenses");
        List<String> names = new ArrayList<>();
        List<long[]> slices = new ArrayList<>();
        for (String line : new String(readRaw(this, "third_party_license_metadata"), StandardCharsets.UTF_8).split("\n")) {
            int colon = line.indexOf(':');
            int space = line.indexOf(' ');
            if (colon < 0 || space < colon) {
                continue;
            }
            slices.add(new long[] {Long.parseLong(line.substring(0, colon)), Long.parseLong(line.substring(colon + 1, space))});
            names.add(line.substring(space + 1).trim());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, OssLicensesActivity.class)
                .putExtra(EXTRA_NAME, names.get(position))
                .putExtra(EXTRA_OFFSET, slices.get(position)[0])
                .putExtra(EXTRA_LENGTH, slices.get(position)[1])));
        setContentView(list);
    }

    /** The bytes of the app's raw resource of that name; none when it is missing. */
    static byte[] readRaw(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) {
            return new byte[0];
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
