/*
 * Binds three SeekBars to the ring, music and alarm streams of the system AudioManager. Each bar's
 * range is the stream's maximum volume index and its start is the current index, and every change
 * writes straight back to that stream. The back button hands off to the host activity's
 * onBackPressed.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

/**
 * One SeekBar per stream (ring, media, alarm): it shows the stream's volume and moving it sets
 * that volume.
 */
public class AudioManagerFragment extends ContextFragment {
    AudioManager audioManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_audio_manager, container, false);
        rootView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Must be set before the bindStream calls below, which all read it.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        bindStream((SeekBar) rootView.findViewById(R.id.ring_volume), AudioManager.STREAM_RING);
        bindStream((SeekBar) rootView.findViewById(R.id.media_volume), AudioManager.STREAM_MUSIC);
        bindStream((SeekBar) rootView.findViewById(R.id.alarm_volume), AudioManager.STREAM_ALARM);
        return rootView;
    }

    private void bindStream(SeekBar seekBar, final int stream) {
        // The max equals the stream's top index, so progress maps one to one onto volume steps; a
        // stream with top index 7 gives a bar from 0 to 7.
        seekBar.setMax(audioManager.getStreamMaxVolume(stream));
        // Set before the listener is attached, so this initial value is not written back to the
        // stream.
        seekBar.setProgress(audioManager.getStreamVolume(stream));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so programmatic progress changes also set the volume, and
                // flags 0 shows no volume panel and plays no sound.
                audioManager.setStreamVolume(stream, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
