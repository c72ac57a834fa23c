/*
 * Asks for a playlist name, rejects a blank one with a toast, inserts the playlist through
 * MusicDatabase and reports the new id as a string to the listener before dismissing. dismiss also
 * hides the soft keyboard from the text field.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.ViewIds;

import app.databinding.EditorBinding;

import app.db.MusicDatabase;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 新建歌单对话框
 * 输入歌单名称后创建歌单
 */
public class CreatePlayListDialog extends BaseDialog<EditorBinding> {

    /**
     * Assigned in initViews, so it is null before the view is created.
     */
    public MusicDatabase repository;
    public CreatePlayListDialog.OnPlaylistCreatedListener inputListener;


    @Override
    public int getLayoutId() {
        return PrimaryResIds.editor;
    }

    @Override
    public void dismiss() {
        // Uses binding, so dismiss must not be called before onCreateView has run.
        KeyboardUtils.hideSoftInput(binding.editText);
        super.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested again on every resume, so the field is ready to type into when the
        // dialog comes back.
        binding.editText.requestFocus();
    }

    public interface OnPlaylistCreatedListener {
        void onPlaylistCreated(String playlistId);
    }

    public void setInputListener(OnPlaylistCreatedListener listener) {
        this.inputListener = listener;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void initViews(View view) {
        repository = MusicDatabase.getInstance();

        view.findViewById(ViewIds.cancelButton).setOnClickListener(this::onButtonClick);
        view.findViewById(ViewIds.confirmButton).setOnClickListener(this::onButtonClick);
    }

    public void onButtonClick(View v) {
        int id = v.getId();

        if (id == ViewIds.cancelButton) {
            // 取消按钮
            dismiss();
        } else if (id == ViewIds.confirmButton) {
            // 确定按钮
            String name = binding.editText.getText().toString().trim();

            // The name is trimmed first, so a name made only of spaces becomes empty and is
            // rejected; the dialog stays open.
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(getContext(),
                        SecondaryResIds.playlistNameEmpty,
                        Toast.LENGTH_SHORT).show();
                return;
            }

            long playlistId = repository.insertPlayList(name);

            if(inputListener != null) {
                // The long id becomes a decimal string, for example 42 becomes "42";
                // PlayListDialog parses it back with Integer.valueOf.
                inputListener.onPlaylistCreated("" + playlistId);
            }

            // Dismisses only after the listener has run, on both the success and no-listener
            // paths.
            dismiss();
        }
    }
}
