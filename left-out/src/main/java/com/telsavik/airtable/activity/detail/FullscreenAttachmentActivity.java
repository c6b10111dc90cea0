/*
 * Shows a record cell's attachments full screen in a swipeable pager and lets the user delete,
 * share or download the one on screen. The attachments arrive as a JSON list in the launch intent,
 * and mCurrentPosition tracks the visible page that every action reads. Images render in a WebView
 * straight from their URL, while other types show a thumbnail until a viewer URL arrives on the
 * record event bus and is cached in mAttachmentIdToBoxUrl. Downloads are queued with the system
 * DownloadManager and tracked in AttachmentDownloadManager; a broadcast receiver then shares the
 * file or lists it as a completed download. The receiver and the bus subscription are set up in
 * onCreate and released in onDestroy.
 */
package com.telsavik.airtable.activity.detail;

import android.Manifest;
import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.base.RequiresLoginActivity;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.component.dialog.DownloadProgressDialogFragment;
import com.telsavik.airtable.dagger.TableComponent;
import com.telsavik.airtable.event.AttachmentBoxUrlReceivedEvent;
import com.telsavik.airtable.lib.AttachmentDownloadManager;
import com.telsavik.airtable.model.lib.api.Attachment;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.model.utils.AttachmentExtKt;
import com.telsavik.airtable.model.utils.PermissionUtils;
import com.telsavik.airtable.sync.ModelSyncApi;
import com.telsavik.airtable.sync.RecordLevelEventBus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rollbar.android.Rollbar;
import com.squareup.otto.Subscribe;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FullscreenAttachmentActivity extends RequiresLoginActivity {

    /**
     * Intent extra keys written by start and read back in onCreate, so both sides must use these
     * same constants.
     */
    private static final String EXTRA_ATTACHMENT_JSON_DATA = "attachment_json_data";
    private static final String EXTRA_INITIAL_POSITION = "initial_position";
    private static final String EXTRA_TABLE_ID = "table_id";
    private static final String EXTRA_ROW_ID = "row_id";
    private static final String EXTRA_COLUMN_ID = "column_id";
    /**
     * Tag under which shareAttachment shows the progress dialog, so the download receiver can find
     * it again and dismiss it.
     */
    private static final String DOWNLOAD_DIALOG_FRAGMENT_TAG = "downloaddialogfragment";
    /**
     * Request code sent with the storage permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION = 15321;

    private Toolbar mToolbar;
    private ViewPager mViewPager;
    private AttachmentPreviewAdapter mAttachmentPreviewAdapter;
    /**
     * Parsed once in onCreate and shrunk only by doRemoveAttachment; the adapter reads this list
     * directly, so every change must be followed by notifyDataSetChanged.
     */
    private List<Attachment> mAttachments;
    /**
     * Index into mAttachments of the visible page, kept in step by onPageSelected and
     * doRemoveAttachment.
     */
    private int mCurrentPosition;
    private ImageView mDeleteButton;
    private ImageDownloadFinishedBroadcastReceiver mDownloadReceiver;
    private String mTableId;
    private String mRowId;
    private String mColumnId;
    /**
     * Filled only by onBoxUrlReceived. A missing key means no viewer URL has arrived yet, while a
     * key mapped to null makes the adapter show the thumbnail instead of requesting again.
     */
    private Map<String, String> mAttachmentIdToBoxUrl;
    /**
     * Holds only the latest persistence subscription made by the receiver; disposed in onDestroy.
     */
    private Disposable fileDownloadDisposable;
    /**
     * Download type kept while the storage permission request is pending, so
     * onRequestPermissionsResult can retry the same kind (0 share, 1 keep).
     */
    private int downloadType;

    /**
     * attachmentJsonData must be a JSON array Gson can read as a List of Attachment, and
     * initialPosition an index into it, because onCreateOptionsMenu reads that element for the
     * title.
     */
    public static void start(@NonNull Context context,
                             @NonNull String attachmentJsonData,
                             int initialPosition,
                             @NonNull String tableId,
                             @NonNull String rowId,
                             @NonNull String columnId) {
        Intent intent = new Intent(context, FullscreenAttachmentActivity.class);
        intent.putExtra(EXTRA_ATTACHMENT_JSON_DATA, attachmentJsonData);
        intent.putExtra(EXTRA_INITIAL_POSITION, initialPosition);
        intent.putExtra(EXTRA_TABLE_ID, tableId);
        intent.putExtra(EXTRA_ROW_ID, rowId);
        intent.putExtra(EXTRA_COLUMN_ID, columnId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the base class's onCreate has already finished the activity, no views, receiver or
        // bus registration are set up here.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.activity_fullscreen_image);

        mTableId = getIntent().getStringExtra(EXTRA_TABLE_ID);
        mRowId = getIntent().getStringExtra(EXTRA_ROW_ID);
        mColumnId = getIntent().getStringExtra(EXTRA_COLUMN_ID);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.attachment_fullscreen_text_color));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Shown only when the table component is loaded and its data manager lets the current user
        // update cells in this column; otherwise it takes no space.
        mDeleteButton = (ImageView) findViewById(R.id.remove);
        TableComponent selectedTableComponent = MobileSessionManager.getInstance().getTableComponentById(mTableId);
        if (selectedTableComponent != null && selectedTableComponent.tableDataManager().canCurrentUserUpdateCellsInColumn(mColumnId, false)) {
            mDeleteButton.setVisibility(View.VISIBLE);
        } else {
            mDeleteButton.setVisibility(View.GONE);
        }

        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds Attachment objects instead
        // of plain maps.
        Type attachmentListType = new TypeToken<List<Attachment>>(){}.getType();
        String attachmentJsonData = getIntent().getStringExtra(EXTRA_ATTACHMENT_JSON_DATA);
        mAttachments = gson.fromJson(attachmentJsonData, attachmentListType);
        mAttachmentIdToBoxUrl = new HashMap<>();
        mCurrentPosition = getIntent().getIntExtra(EXTRA_INITIAL_POSITION, 0);

        mAttachmentPreviewAdapter = new AttachmentPreviewAdapter(this);
        mViewPager = findViewById(R.id.fullscreen_viewpager);
        mViewPager.setAdapter(mAttachmentPreviewAdapter);
        // Set before the listener is added, so onPageSelected does not run for the first page; its
        // title comes from onCreateOptionsMenu instead.
        mViewPager.setCurrentItem(mCurrentPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                Attachment attachment = mAttachments.get(position);
                setTitle(attachment.filename);

                // If Box URL was received for an attachment, there's no guarantee it was received for the current attachment
                if (mAttachmentIdToBoxUrl.get(attachment.id) != null) {
                    // Because getItemPosition returns POSITION_NONE, this rebuilds the pages, so
                    // the newly selected one loads its cached viewer URL instead of the thumbnail.
                    mAttachmentPreviewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        mDownloadReceiver = new ImageDownloadFinishedBroadcastReceiver();
        // Hears every download completion on the device; AttachmentDownloadManager decides which
        // ones belong to this screen.
        registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // Subscribes onBoxUrlReceived to record-level events until onDestroy unregisters it.
        RecordLevelEventBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mDownloadReceiver != null) {
            unregisterReceiver(mDownloadReceiver);
        }

        if (fileDownloadDisposable != null) {
            fileDownloadDisposable.dispose();
        }

        RecordLevelEventBus.getInstance().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fullscreen_image, menu);
        // Sets the title for the initial page, which onPageSelected never reports.
        setTitle(mAttachments.get(mCurrentPosition).filename);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = NavUtils.getParentActivityIntent(this);
            // CLEAR_TOP returns to an existing parent instance instead of stacking a new one on
            // top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            NavUtils.navigateUpTo(this, intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onBoxUrlReceived(AttachmentBoxUrlReceivedEvent event) {
        // The URL is stored for any attachment, but pages are rebuilt only when it belongs to the
        // visible one; others are picked up by onPageSelected when the user swipes to them.
        mAttachmentIdToBoxUrl.put(event.attachmentId, event.attachmentUrl);
        if (TextUtils.equals(mAttachments.get(mCurrentPosition).id, event.attachmentId)) {
            mAttachmentPreviewAdapter.notifyDataSetChanged();
        }
    }

    public void removeAttachment(View view) {
        // Takes a View so it can serve as a click handler; nothing is removed until the user
        // confirms.
        new AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setMessage(getResources().getString(R.string.delete_attachment_confirmation))
            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    doRemoveAttachment();
                }
            })
            .setNegativeButton(R.string.cancel, null)
            .show();
    }

    private void doRemoveAttachment() {
        // The id is read before removal because afterwards the same index points at another
        // attachment.
        String removedAttachmentId = mAttachments.get(mCurrentPosition).id;
        mAttachments.remove(mCurrentPosition);
        mAttachmentPreviewAdapter.notifyDataSetChanged();

        if (mAttachments.isEmpty()) {
            finish();
        } else {
            // When the last page was removed the index falls back one, e.g. three attachments at
            // position 2 leave two, so 2 >= 2 and the position becomes 1.
            if (mCurrentPosition >= mAttachments.size()) {
                mCurrentPosition--;
            }
            setTitle(mAttachments.get(mCurrentPosition).filename);
            mViewPager.setCurrentItem(mCurrentPosition);
        }

        // The local table data is updated first, then the sync API gets the same row, column and
        // attachment ids; this still runs when the activity has just been finished.
        TableComponent selectedTableComponent = MobileSessionManager.getInstance().getTableComponentById(mTableId);
        String applicationId = MobileSessionManager.getInstance().getActiveApplicationId();
        if (selectedTableComponent != null) {
            selectedTableComponent.tableDataManager().removeAttachment(mRowId, mColumnId, removedAttachmentId);
        }
        ModelSyncApi.removeAttachment(applicationId, mTableId, mRowId, mColumnId, removedAttachmentId);
    }

    public void shareAttachment(View view) {
        // Download type 0: share the file once it has been downloaded
        long downloadId = downloadCurrentAttachment(0);
        // The dialog gets the filename and the id returned by downloadCurrentAttachment.
        DownloadProgressDialogFragment downloadDialogFragment = new DownloadProgressDialogFragment();
        Bundle downloadArguments = new Bundle();
        downloadArguments.putString("filename", mAttachments.get(mCurrentPosition).filename);
        downloadArguments.putLong("download_id", downloadId);
        downloadDialogFragment.setArguments(downloadArguments);
        downloadDialogFragment.show(getFragmentManager().beginTransaction(), DOWNLOAD_DIALOG_FRAGMENT_TAG);
    }

    public void downloadAttachment(View view) {
        // Download type 1: keep the file as a completed download
        downloadCurrentAttachment(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Retries only for this request code and when the first requested permission was granted;
        // a denial queues nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == WRITE_EXTERNAL_STORAGE_PERMISSION) {
            downloadCurrentAttachment(downloadType);
        }
    }

    /**
     * Builds a DownloadManager request for the visible attachment, saves it under the app's
     * external files directory by its filename, and returns the download id, or 0 when nothing was
     * queued.
     */
    private long downloadCurrentAttachment(int downloadType) {
        Attachment currentAttachment = mAttachments.get(mCurrentPosition);
        String imageUrl = currentAttachment.url;

        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imageUrl));

        String filename = mAttachments.get(mCurrentPosition).filename;
        File destinationDir = getExternalFilesDir(null);
        File destinationFile = new File(destinationDir, filename);
        // The filename comes from the attachment data; a name such as "../x" that resolves outside
        // the directory is rejected and nothing is queued.
        if (destinationDir != null && !isInsideDirectory(destinationDir, destinationFile)) {
            return 0;
        }
        Uri destinationUri = Uri.fromFile(destinationFile);
        request.setDestinationUri(destinationUri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        String mimetype = mAttachments.get(mCurrentPosition).type;

        // Below Android Q a missing permission is requested here; the type is stored and 0
        // returned, and the retry comes through onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !PermissionUtils.isPermissionGrantedAndRequestIfNot(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE_PERMISSION)) {
            this.downloadType = downloadType;
            return 0; // Return if we need to request permission from the user
        }

        // The metadata is recorded under the enqueue id so the receiver can recover the type, file
        // and MIME type when the completion broadcast arrives.
        long downloadId = downloadManager.enqueue(request);
        AttachmentDownloadManager.Metadata metadata = new AttachmentDownloadManager.Metadata(downloadType, destinationFile, mimetype);
        AttachmentDownloadManager.getInstance().onDownloadStarted(downloadId, metadata);
        return downloadId;
    }

    /**
     * Compares canonical paths with a trailing separator, e.g. directory "/d/files" becomes
     * "/d/files/", so "/d/files/a.png" passes but "/d/files2/a.png" does not; an IOException
     * counts as outside.
     */
    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String directoryPath = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(directoryPath);
        } catch (IOException e) {
            return false;
        }
    }

    public class AttachmentPreviewAdapter extends PagerAdapter {

        private Context mContext;

        public AttachmentPreviewAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            // Read live from the shared list, so removals show after notifyDataSetChanged.
            return mAttachments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Attachment attachment = mAttachments.get(position);
            View view;
            // Types starting with "image" are drawn directly from their URL, with a fixed
            // placeholder image when the URL is empty; all other types go through the viewer URL
            // cache.
            if (attachment.type.startsWith("image")) {
                if (TextUtils.isEmpty(attachment.url)) {
                    view = loadImage(container, "https://static.example/images/attachment_thumbnails/generic_dark.png");
                } else {
                    view = loadImage(container, attachment.url);
                }
            } else {
                if (mAttachmentIdToBoxUrl.containsKey(attachment.id)) {
                    String url = mAttachmentIdToBoxUrl.get(attachment.id);
                    if (url == null) {
                        // No viewer URL available; show the large thumbnail or a placeholder
                        view = loadLargeThumbnailOrPlaceholder(container, attachment);
                    } else {
                        view = loadWebpage(container, url);
                    }
                } else {
                    // Request the viewer URL and show a placeholder in the meantime
                    String token = MobileSessionManager.getInstance().getActiveApplicationId();
                    // Requests the viewer URL while the thumbnail is shown; onBoxUrlReceived is
                    // where such URLs are cached and the page refreshed.
                    ModelSyncApi.getAttachmentBoxViewerUrl(token, attachment.id, mTableId, mRowId, mColumnId);
                    view = loadLargeThumbnailOrPlaceholder(container, attachment);
                }
            }
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own inflated root, so the item layout root must be a
            // RelativeLayout for this cast and the one in destroyItem.
            return view == ((RelativeLayout) object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout)object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes every notifyDataSetChanged destroy and re-create all pages, which is how
            // removals and newly cached URLs become visible.
            return POSITION_NONE;
        }

        private View loadLargeThumbnailOrPlaceholder(ViewGroup container, Attachment attachment) {
            // Uses defaultThumbnailUrl only when the attachment has no large thumbnail.
            String thumbnailUrl = attachment.largeThumbUrl == null ? AttachmentExtKt.defaultThumbnailUrl(attachment) : attachment.largeThumbUrl;
            return loadImage(container, thumbnailUrl);
        }

        private View loadImage(ViewGroup container, String imageUrl) {
            View view = createWebView(container);
            WebView webView = view.findViewById(R.id.attachment_web);
            // Wraps the image in minimal HTML that caps it at the page width and centres it both
            // ways with absolute positioning and a translate.
            String html = "<html><head><style>img{" +
                          "display: inline;" +
                          "height: auto;" +
                          "max-width: 100%;" +
                          "position: absolute;" +
                          "top: 50%;" +
                          "left: 50%;" +
                          "transform: translate(-50%, -50%);"+
                          "}</style></head>" +
                          "<img src=\"" + imageUrl + "\"/></html>";
            // The image URL also serves as the base URL for the page.
            webView.loadDataWithBaseURL(imageUrl, html, null, "UTF-8", null);
            return view;
        }

        private View loadWebpage(ViewGroup container, String url) {
            View view = createWebView(container);
            WebView webView = view.findViewById(R.id.attachment_web);
            webView.loadUrl(url);
            return view;
        }

        @NonNull
        private View createWebView(ViewGroup container) {
            // Inflated without attaching and then added explicitly, so the returned root is both
            // the container's child and the object ViewPager hands back to isViewFromObject and
            // destroyItem.
            View item = LayoutInflater.from(mContext).inflate(R.layout.fullscreen_attachment_item, container, false);
            WebView webView = (WebView)item.findViewById(R.id.attachment_web);

            // Black background behind the attachment
            webView.setBackgroundColor(Color.BLACK);

            WebSettings settings = webView.getSettings();
            // JavaScript and built-in zoom are enabled for every page, image pages and viewer
            // pages alike.
            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(true);
            container.addView(item);
            return item;
        }

    }

    public class ImageDownloadFinishedBroadcastReceiver extends BroadcastReceiver {

        public ImageDownloadFinishedBroadcastReceiver() {}

        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // Falls back to id 0 when the broadcast carries no download id.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);

                // A null result ends handling, so completions for downloads this screen did not
                // record are ignored.
                AttachmentDownloadManager.Metadata metadata = AttachmentDownloadManager.getInstance().onDownloadFinished(downloadId, FullscreenAttachmentActivity.this);
                if (metadata == null) {
                    return;
                }

                // Wait for the downloaded file to be persisted, then share it or register it as a completed download
                fileDownloadDisposable = metadata.persistenceTask
                        .observeOn(AirtableApp.getInstance().getComponent().mainThreadScheduler())
                        .subscribe(() -> {
                            // Type 0 is the share path started by shareAttachment; any other type
                            // keeps the file as a download.
                            if (metadata.downloadType == 0) {
                                DialogFragment downloadDialogFragment = (DialogFragment) getFragmentManager().findFragmentByTag(DOWNLOAD_DIALOG_FRAGMENT_TAG);
                                if (downloadDialogFragment != null) {
                                    downloadDialogFragment.dismiss();
                                }

                                // The authority must match the FileProvider the app declares, or
                                // no content URI can be built for the file.
                                Uri attachmentUri = FileProvider.getUriForFile(context, "com.telsavik.airtable.fileprovider", metadata.destinationFile);
                                if (attachmentUri != null) {
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, attachmentUri);
                                    // Grants read access so the chosen app can open the content
                                    // URI.
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    shareIntent.setType(metadata.mimeType);
                                    context.startActivity(shareIntent);
                                }
                            } else {
                                DownloadManager downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
                                if (downloadManager != null) {
                                    // Lists the file in the system downloads as media-scannable
                                    // and with a notification.
                                    downloadManager.addCompletedDownload(metadata.destinationFile.getName(), context.getString(R.string.app_name), true, metadata.mimeType, metadata.destinationFile.getPath(), metadata.destinationFile.length(), true);
                                }
                                Toast.makeText(context, context.getResources().getString(R.string.download_finished), Toast.LENGTH_SHORT).show();
                            }
                        }, throwable -> {
                            // Persistence failures are reported to Rollbar and shown to the user
                            // as a short toast.
                            Rollbar.reportException(throwable);
                            Toast.makeText(context, context.getResources().getString(R.string.download_error), Toast.LENGTH_SHORT).show();
                        });
            }
        }

    }

}
