/*
 * Lists device audio tracks whose length falls within a window, loading them from the media store
 * on a background task. A placeholder is shown when no track qualifies. onCreate sets up the
 * window and list, reads the minimum length into durationLimit, and then starts AudioQueryTask on
 * the thread pool. The task's background step fills audioClips from a cursor, and its post-execute
 * step, on the main thread, attaches an AudioListAdapter. The MediaPlayer and Handler held by the
 * activity are paused in onPause and released or cleared in onDestroy.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.fragment.ps_AudioCutBottomFragment;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.model.ps_AudioClass;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.AudioItemDecoration;
import unnamed.AudioListAdapter;
import unnamed.ShadowPrefs;

public class ps_AudioListActivity extends AppCompatActivity {
    public Context context;
    public Uri mediaUri;
    public ContentResolver contentResolver;
    public Cursor cursor;
    /**
     * Base URI for album covers; each track's album_id is appended to it.
     */
    public Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
    public Handler handler = new Handler();
    /**
     * -1 means no track is being played yet.
     */
    public int playingPosition = -1;
    public RelativeLayout noAudioView;
    public ArrayList<ps_AudioClass> audioClips = new ArrayList<>();
    public AudioListAdapter audioAdapter;
    public RecyclerView audioRecyclerView;
    /**
     * -1 means no track is selected yet.
     */
    public int selectedPosition = -1;
    /**
     * One player serves the whole screen; it is created with the activity and released in
     * onDestroy.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public ps_AudioCutBottomFragment cutFragment ;
    public ps_AudioClass selectedAudio;
    public class AudioQueryTask extends AsyncTask<Void, Void, Void> {
        private AudioQueryTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            ps_AudioListActivity audioListActivity = ps_AudioListActivity.this;
            audioListActivity.contentResolver = audioListActivity.context.getContentResolver();
            ps_AudioListActivity.this.mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            audioListActivity = ps_AudioListActivity.this;
            // The query fetches all columns with no selection and no sort order. Rows therefore
            // come in the provider's default order, and all filtering happens in the loop below.
            audioListActivity.cursor = audioListActivity.contentResolver.query(audioListActivity.mediaUri, null, null, null, null);
            if (ps_AudioListActivity.this.cursor != null) {
                while (ps_AudioListActivity.this.cursor.moveToNext()) {
                    int duration = ps_AudioListActivity.this.cursor.getInt(ps_AudioListActivity.this.cursor.getColumnIndexOrThrow("duration"));
                    // Media-store duration is in milliseconds, and integer division truncates.
                    // With a limit of 22, a 21,999 ms track counts as 21 s and is dropped.
                    int durationSeconds = duration/ 1000;
                    // Keep tracks from the minimum length up to seven minutes
                    if (durationSeconds >= ps_AudioListActivity.this.durationLimit && durationSeconds < 420) {

                        String audioPath = ps_AudioListActivity.this.cursor.getString(ps_AudioListActivity.this.cursor.getColumnIndexOrThrow("_data"));
                        String audioName = ps_AudioListActivity.this.cursor.getString(ps_AudioListActivity.this.cursor.getColumnIndexOrThrow("_display_name"));
                        String album = ps_AudioListActivity.this.cursor.getString(ps_AudioListActivity.this.cursor.getColumnIndex("album"));
                        audioListActivity = ps_AudioListActivity.this;
                        // The stored duration is the raw millisecond value. The cover URI is
                        // albumArtUri with the track's album_id appended.
                        ps_AudioListActivity.this.audioClips.add(new ps_AudioClass(audioName, audioPath, duration, ContentUris.withAppendedId(audioListActivity.albumArtUri, audioListActivity.cursor.getLong(ps_AudioListActivity.this.cursor.getColumnIndexOrThrow("album_id"))), album));
                    }
                }
                // The cursor is closed only after the last row. The field still refers to it
                // afterwards, and onPostExecute uses it only as a null test.
                ps_AudioListActivity.this.cursor.close();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Views may only be changed on the main thread
            if (ps_AudioListActivity.this.cursor != null && ps_AudioListActivity.this.audioClips.size() == 0) {
                ps_AudioListActivity.this.audioRecyclerView.setVisibility(View.GONE);
                ps_AudioListActivity.this.noAudioView.setVisibility(View.VISIBLE);
            }
            // The adapter is built in every case, so the list is bound even when it has no items.
            ps_AudioListActivity.this.audioAdapter = new AudioListAdapter(ps_AudioListActivity.this,audioClips);
            ps_AudioListActivity.this.audioRecyclerView.setAdapter(ps_AudioListActivity.this.audioAdapter);

        }


    }
    /**
     * 22 is only a starting value. onCreate replaces it before the task starts, which matters
     * because doInBackground reads it.
     */
    public int durationLimit =22;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window flags and title feature are set before setContentView, since
        // requestWindowFeature must come first.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        int screenwidth = super.getResources().getDisplayMetrics().widthPixels;
        int screenheight = super.getResources().getDisplayMetrics().heightPixels;
        super.setContentView(R.layout.activity_audio_list_ps);
        this.noAudioView = (RelativeLayout) findViewById(R.id.no_audio_view);
        ((ImageView) findViewById(R.id.ib_icon_back_audio)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ps_AudioListActivity.this.onBackPressed();
            }
        });
        this.audioRecyclerView = (RecyclerView) findViewById(R.id.rv_audio_list);
        // The caller's "DURATION" wins; without it the editor's minimum in ShadowPrefs applies.
        durationLimit = getIntent().getIntExtra("DURATION",ShadowPrefs.minAudioSeconds);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.audioRecyclerView.setLayoutManager(layoutManager);
        this.audioRecyclerView.addItemDecoration(new AudioItemDecoration(getApplicationContext()));
        // The cut fragment is created up front but is not shown here.
        cutFragment = new ps_AudioCutBottomFragment();
        // THREAD_POOL_EXECUTOR lets this query run alongside other AsyncTasks instead of waiting
        // behind them on the default serial executor.
        new AudioQueryTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing queued on the
        // handler runs after the screen is gone. The player is released last.
        this.handler.removeCallbacksAndMessages(null);
        this.mediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is only paused here, so it can resume from the same point; it is released in
        // onDestroy.
        this.mediaPlayer.pause();
    }
}
