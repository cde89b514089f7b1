/*
 * Builds its whole layout in code. The root column holds the title bar as child 0 and one
 * swappable content view as child 1. Albums are read once from MediaStore into an ordered map and
 * reused every time the album list is shown. The done button's visibility doubles as the mode
 * flag: hidden means the album list, visible means a picture grid. Back uses it to choose between
 * returning to the albums and closing. Opening an album clears the selection.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.soltetia.cartoon.adapter.AlbumGridAdapter;
import com.soltetia.cartoon.adapter.AlbumImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Picture picker: first the albums (folders holding pictures, with their picture count and first
 * picture), then the pictures of the chosen album, where up to MAX_PICS can be ticked. "Done"
 * returns the chosen paths as the extra "files" to the screen that opened it: the feedback screen
 * when opened with intentType 100, else the post editor.
 */
public class ImageFileListActivity extends AppCompatActivity {

    /**
     * Keys of each album row map handed to AlbumImageAdapter: folder name, picture count as text,
     * and the path of the first picture.
     */
    public static final String FILENAME = "filename";
    public static final String FILECOUNT = "filecount";
    public static final String IMGPATH = "imgpath";

    /**
     * The most pictures that can be ticked; it is also shown in the done button text.
     */
    private static final int MAX_PICS = 9;
    /**
     * The intentType that sends the selection to FeedbackActivity. Any other value, including a
     * missing extra (0), goes to PublishTopicActivity.
     */
    private static final int INTENT_TYPE_FEEDBACK = 100;

    /**
     * Maps a folder name to its picture paths, newest first. Because the query is sorted newest
     * first, insertion order lists the albums by their newest picture. The key is only the folder
     * name, so same-named folders in different places share one album.
     */
    private final LinkedHashMap<String, ArrayList<String>> albums = new LinkedHashMap<>();
    /**
     * Ticked paths in the order they were ticked, emptied each time an album opens.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private LinearLayout root;
    private TextView titleView;
    private Button doneButton;
    private int intentType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when absent, which selects the post editor on return.
        intentType = getIntent().getIntExtra("intentType", 0);
        int padding = dp(12);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(padding, padding, padding, padding);
        TextView back = new TextView(this);
        back.setText("<");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        back.setPadding(0, 0, padding, 0);
        back.setOnClickListener(v -> onBackPressed());
        titleBar.addView(back);
        titleView = new TextView(this);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        // Weight 1 with width 0 lets the title take the free space, which pushes the done button
        // to the right edge.
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> returnSelection());
        titleBar.addView(doneButton);
        root.addView(titleBar);
        // The title bar must already be child 0, because setContent only swaps whatever sits at
        // index 1.
        setContentView(root);

        // Albums are read once here; returning to the album list reuses the map without querying
        // again.
        loadAlbums();
        showAlbums();
    }

    /**
     * Groups the device's pictures by folder, newest first.
     */
    private void loadAlbums() {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Try-with-resources closes the cursor on every exit path, including the early return for
        // a null cursor.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor leaves the map empty, so the album list shows its empty message.
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a file path are skipped, so every stored path is non-null.
                if (path == null) {
                    continue;
                }
                File parent = new File(path).getParentFile();
                // A path with no parent folder goes under the empty-string key.
                String folder = parent == null ? "" : parent.getName();
                ArrayList<String> pictures = albums.get(folder);
                // A folder's list is created on its first picture, so every list in the map has at
                // least one entry.
                if (pictures == null) {
                    pictures = new ArrayList<>();
                    albums.put(folder, pictures);
                }
                pictures.add(path);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // Without the storage permission there is nothing to list.
        }
    }

    private void setContent(android.view.View content) {
        // Child 0 is the title bar, so only an existing content view at index 1 is removed before
        // the new one is added.
        if (root.getChildCount() > 1) {
            root.removeViewAt(1);
        }
        // Height 0 with weight 1 makes the content fill all the space below the title bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    private void showAlbums() {
        titleView.setText("相册");
        // Hiding the button marks album mode, which onBackPressed reads.
        doneButton.setVisibility(android.view.View.GONE);
        final List<HashMap<String, String>> rows = new ArrayList<>();
        for (String folder : albums.keySet()) {
            HashMap<String, String> row = new HashMap<>();
            row.put(FILENAME, folder);
            row.put(FILECOUNT, String.valueOf(albums.get(folder).size()));
            // Safe to take index 0 because no album list is empty. It is the newest picture, given
            // the query's sort.
            row.put(IMGPATH, albums.get(folder).get(0));
            rows.add(row);
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new AlbumImageAdapter(this, rows));
        // Rows are built in the same order as the adapter, so the position indexes the tapped
        // album.
        listView.setOnItemClickListener((parent, view, position, id) -> showPictures(rows.get(position).get(FILENAME)));
        setContent(listView);
        // When there are no albums, the list just added is swapped out for the empty message.
        if (rows.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setGravity(Gravity.CENTER);
            setContent(empty);
        }
    }

    private void showPictures(String folder) {
        titleView.setText(folder);
        // Clearing on every album open means picks from different albums never combine.
        selected.clear();
        updateDoneButton();
        doneButton.setVisibility(android.view.View.VISIBLE);
        // An unknown folder gives an empty grid instead of failing.
        final ArrayList<String> pictures = albums.get(folder) == null ? new ArrayList<String>() : albums.get(folder);
        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        gridView.setAdapter(new AlbumGridAdapter(this, pictures, new AlbumGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View v, int position, CheckBox cb) {
                String path = pictures.get(position);
                // A tap toggles: a picture that is already ticked is removed and its box
                // unchecked.
                if (selected.contains(path)) {
                    selected.remove(path);
                    cb.setChecked(false);
                } else if (selected.size() < MAX_PICS) {
                    selected.add(path);
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }
                updateDoneButton();
            }
        }));
        setContent(gridView);
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selected.size() + "/" + MAX_PICS + ")");
        // Done is disabled while nothing is ticked, so an empty selection is never returned.
        doneButton.setEnabled(!selected.isEmpty());
    }

    private void returnSelection() {
        // The selection goes back to whichever screen intentType names: 100 chooses
        // FeedbackActivity, any other value PublishTopicActivity.
        Class<?> target = intentType == INTENT_TYPE_FEEDBACK ? FeedbackActivity.class : PublishTopicActivity.class;
        Intent intent = new Intent(this, target);
        // Sends a copy of the ticked paths, so the Intent holds its own list in tick order.
        intent.putStringArrayListExtra("files", new ArrayList<>(selected));
        // CLEAR_TOP with SINGLE_TOP brings an existing target instance back to the front, clearing
        // the screens above it, and delivers the files to it rather than stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // In a picture grid, Back returns to the album list instead of closing the screen.
        if (doneButton.getVisibility() == android.view.View.VISIBLE) {
            showAlbums();
            return;
        }
        super.onBackPressed();
    }

    private int dp(float value) {
        // Example: 12 dp at density 2 gives 24 px; the cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
