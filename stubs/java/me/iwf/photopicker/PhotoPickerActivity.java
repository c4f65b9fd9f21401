/*
 * A small stand-in of the PhotoPicker library's picking screen for this app: lists the images on
 * the device storage (the media store, else the files under the external storage), lets the user
 * choose up to the count asked (a single choice returns at once) and finishes with RESULT_OK and
 * the chosen paths under "SELECTED_PHOTOS".
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PhotoPickerActivity extends Activity {
    private static final List<String> IMAGE_TYPES = Arrays.asList(".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp");

    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private ListView list;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stubs_photo_picker);
        maxCount = Math.max(1, getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9));
        photos.addAll(findImages());
        list = (ListView) findViewById(R.id.stubs_picker_list);
        list.setEmptyView(findViewById(R.id.stubs_picker_empty));
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Each row shows only the image's file path as text with a check box. The PhotoPicker
        // library instead shows image thumbnails in a grid.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, photos));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
        done = (Button) findViewById(R.id.stubs_picker_done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        showCount();
    }

    private void choose(int position) {
        String path = photos.get(position);
        if (!selected.remove(path)) {
            if (selected.size() < maxCount) {
                selected.add(path);
            } else {
                Toast.makeText(this, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
            }
        }
        list.setItemChecked(position, selected.contains(path));
        if (maxCount == 1 && !selected.isEmpty()) {
            finishWithSelection();
        } else {
            showCount();
        }
    }

    private void showCount() {
        done.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    private void finishWithSelection() {
        if (selected.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(selected));
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private List<String> findImages() {
        List<String> found = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    found.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No media store on this device: the files are listed below.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // When the media store yields nothing, this stub scans the external storage itself. It
        // goes at most five folder levels deep, skips hidden folders, keeps files by extension and
        // sorts them newest first. The PhotoPicker library reads its photos from the media store.
        if (found.isEmpty()) {
            List<File> files = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), files, 5);
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                found.add(file.getAbsolutePath());
            }
        }
        return found;
    }

    private static void collect(File dir, List<File> out, int depth) {
        File[] files = dir == null || depth < 0 ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (!file.getName().startsWith(".")) {
                    collect(file, out, depth - 1);
                }
            } else {
                String name = file.getName().toLowerCase(Locale.ROOT);
                int dot = name.lastIndexOf('.');
                if (dot >= 0 && IMAGE_TYPES.contains(name.substring(dot))) {
                    out.add(file);
                }
            }
        }
    }
}
