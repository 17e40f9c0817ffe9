/*
 * Binds audio clips to rows and drives the activity's shared MediaPlayer. playingPosition marks
 * the row that is sounding, and selectedPosition and selectedAudio mark the chosen one; both live
 * on the activity so the cut sheet can read them. Each change to the playing row calls
 * notifyDataSetChanged, so every row's Play/Stop label is recomputed from playingPosition. select
 * also starts playback when needed and then shows the activity's cut fragment with the clip's
 * duration.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_AudioListActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.model.ps_AudioClass;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The music list. Play/Stop previews a track in the activity's player; tapping a track plays it
 * and opens the cut sheet with its "duration".
 */
public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.ViewHolder> {
    /**
     * The activity owns the player, the cut fragment and the position fields this adapter reads
     * and writes.
     */
    public final ps_AudioListActivity activity;
    public final ArrayList<ps_AudioClass> audioClips;

    public AudioListAdapter(ps_AudioListActivity activity, ArrayList<ps_AudioClass> audioClips) {
        this.activity = activity;
        this.audioClips = audioClips;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_ps, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ps_AudioClass clip = audioClips.get(position);
        holder.tvName.setText(clip.audioName);
        // The duration is divided by 1000 before formatting, e.g. 185000 becomes 185.
        holder.tvDetails.setText(clip.album + "  " + activity.cutFragment.formatTime(clip.duration / 1000));
        // Only the row equal to playingPosition shows Stop; -1 makes every row show Play.
        holder.tvPlay.setText(position == activity.playingPosition ? R.string.audio_stop : R.string.audio_play);
        // The bound position is captured in the lambda; it stays correct because every state
        // change rebinds all rows.
        holder.tvPlay.setOnClickListener(v -> {
            if (position == activity.playingPosition) {
                stop();
            } else {
                play(position);
            }
        });
        holder.itemView.setOnClickListener(v -> select(position));
    }

    @Override
    public int getItemCount() {
        return audioClips.size();
    }

    /**
     * reset returns the player to its idle state, which setDataSource needs even while another
     * clip is playing. prepare is synchronous and blocks until the clip is ready.
     */
    public void play(int position) {
        try {
            activity.mediaPlayer.reset();
            activity.mediaPlayer.setDataSource(audioClips.get(position).audioPath);
            activity.mediaPlayer.prepare();
            activity.mediaPlayer.start();
            activity.playingPosition = position;
        } catch (IOException e) {
            Log.e("AudioListAdapter", "play: " + e);
            // On an unreadable file, -1 leaves no row marked as playing.
            activity.playingPosition = -1;
        }
        // Runs on success and on failure, so the labels always match playingPosition.
        notifyDataSetChanged();
    }

    public void stop() {
        // pause rather than stop keeps the player prepared; the next play resets it anyway.
        activity.mediaPlayer.pause();
        activity.playingPosition = -1;
        notifyDataSetChanged();
    }

    public void select(int position) {
        activity.selectedPosition = position;
        activity.selectedAudio = audioClips.get(position);
        // A clip that is already playing keeps going from where it is instead of restarting.
        if (position != activity.playingPosition) {
            play(position);
        }
        Bundle args = new Bundle();
        // The cut sheet reads the clip's duration from its arguments under the key "duration".
        args.putInt("duration", activity.selectedAudio.duration);
        activity.cutFragment.setArguments(args);
        // The same fragment instance is reused for every selection, under the tag "cut".
        activity.cutFragment.show(activity.getSupportFragmentManager(), "cut");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final TextView tvDetails;
        public final TextView tvPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_audio_name);
            tvDetails = itemView.findViewById(R.id.tv_audio_details);
            tvPlay = itemView.findViewById(R.id.tv_audio_play);
        }
    }
}
