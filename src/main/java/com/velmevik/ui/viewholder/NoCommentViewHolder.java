/*
 * Declares an empty view holder that passes null to the superclass constructor.
 */
package com.velmevik.ui.viewholder;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class NoCommentViewHolder extends BaseViewHolder {

    protected NoCommentViewHolder() {
        super(null);
    }
}
