/*
 * Runs a remnants sync for one stock through the base class's syncRemainsByStockId and shows its
 * progress. onCreateView first subscribes to the view model's onSyncReady result, then either
 * starts the sync when a network is available or shows the offline message. Retry repeats the same
 * network check and call. Three states (offline, loading, failed) are set by toggling the same
 * five views. On dismissal the optional onClosed listener is notified.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.DialogGetLastRemnantsBinding;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.fragment.SyncRemainsDialogClean;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

public class LoadingLastRemainsDialog extends SyncRemainsDialogClean implements View.OnClickListener {

    private DialogGetLastRemnantsBinding binding;

    private final String stockId;

    /**
     * The stock id is fixed at construction and reused by every sync request, retries included.
     */
    public LoadingLastRemainsDialog(String stockId){
        super();
        this.stockId = stockId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogGetLastRemnantsBinding.inflate(inflater);
        binding.textDialogTitle.setText(getString(R.string.dlg_last_remnants_title));

        // Registered before the first sync call below and kept for the view's life, so the result
        // of every call, Retry included, reaches this handler. On success it shows a toast and
        // closes. On failure it shows the error with Retry and OK.
        getSyncRemainsDialogViewModel().getOnSyncReady().observe(getViewLifecycleOwner(), info -> {
            if (info.isOk()) {
                Toast.makeText(getContext(), getString(R.string.dlg_last_remnants_success), Toast.LENGTH_SHORT).show();
                dismiss();
            } else {
                binding.tvInternetDoNotExists.setVisibility(View.GONE);
                binding.tvError.setVisibility(View.VISIBLE);
                binding.pbProgress.setVisibility(View.GONE);
                binding.tvButtonRetry.setVisibility(View.VISIBLE);
                binding.tvButtonOk.setVisibility(View.VISIBLE);
            }
        });

        // Loading state: only the progress bar shows, and Retry and OK are hidden, so the user
        // cannot act until the observer reports a result.
        if (NetworkUtilsKt.isNetworkAvailable(App.getApp())) {
            binding.tvInternetDoNotExists.setVisibility(View.GONE);
            binding.tvError.setVisibility(View.GONE);
            binding.pbProgress.setVisibility(View.VISIBLE);
            binding.tvButtonRetry.setVisibility(View.GONE);
            binding.tvButtonOk.setVisibility(View.GONE);

            // The token is read from SharedStorage under identity_token, with an empty string when
            // none is stored; the user GUID comes from the current RenbevioContext user, which
            // must be non-null here.
            syncRemainsByStockId(SharedStorage.getString(App.getApp(), "identity_token", ""), RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), stockId);
        } else {
            // Offline state: the no-internet message with Retry and OK shown; no request is sent.
            binding.tvInternetDoNotExists.setVisibility(View.VISIBLE);
            binding.tvError.setVisibility(View.GONE);
            binding.pbProgress.setVisibility(View.GONE);
            binding.tvButtonRetry.setVisibility(View.VISIBLE);
            binding.tvButtonOk.setVisibility(View.VISIBLE);
        }
        // Listeners are attached in both branches, since Retry and OK can become visible after
        // either path.
        setAction();

        return binding.getRoot();
    }

    private void setAction() {
        binding.tvButtonRetry.setOnClickListener(this);
        binding.tvButtonOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvButtonOk:
                dismiss();
                break;
            case R.id.tvButtonRetry:
                // The network is checked again on each Retry; while still offline, this branch
                // returns early in the offline state without calling the sync.
                if (!NetworkUtilsKt.isNetworkAvailable(App.getApp())) {
                    binding.tvInternetDoNotExists.setVisibility(View.VISIBLE);
                    binding.tvError.setVisibility(View.GONE);
                    binding.pbProgress.setVisibility(View.GONE);
                    binding.tvButtonRetry.setVisibility(View.VISIBLE);
                    binding.tvButtonOk.setVisibility(View.VISIBLE);
                    return;
                }

                // Same loading state as the first attempt; the result again arrives through the
                // observer registered in onCreateView.
                binding.tvInternetDoNotExists.setVisibility(View.GONE);
                binding.tvError.setVisibility(View.GONE);
                binding.pbProgress.setVisibility(View.VISIBLE);
                binding.tvButtonRetry.setVisibility(View.GONE);
                binding.tvButtonOk.setVisibility(View.GONE);

                syncRemainsByStockId(SharedStorage.getString(App.getApp(), "identity_token", ""), RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), stockId);
                break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // onClosed is called after the base dismissal and only if a listener was assigned.
        super.onDismiss(dialog);
        if (onClosed != null) onClosed.onClosed();
    }


    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }


    /**
     * Tags the fragment with the class's simple name.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, getClass().getSimpleName());
    }

    /**
     * Public field the caller may assign; when it is null, closing notifies no one.
     */
    public OnClosed onClosed;

    public interface OnClosed{
        void onClosed();
    }
}
