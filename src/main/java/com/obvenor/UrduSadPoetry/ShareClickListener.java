/*
 * Share button handler. On each tap it reads whatever text the holder's quote view shows at that
 * moment and offers it as plain text through the system chooser, started from the holder's
 * context.
 */
package com.obvenor.UrduSadPoetry;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final QuoteViewHolder holder;

    ShareClickListener(QuoteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, this.holder.quoteView.getText().toString());
        this.holder.context.startActivity(Intent.createChooser(share, "Share via"));
    }
}
