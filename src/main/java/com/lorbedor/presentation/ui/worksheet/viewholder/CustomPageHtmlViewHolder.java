/*
 * Shows a custom-page component as an optional title above a WebView that loads the component's
 * value as a URL. The WebView is set up once in the constructor, and bind only switches the title
 * and, when needed, the page.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageData;

/**
 * A custom page's embedded web page: its URL opens in the tile.
 */
public class CustomPageHtmlViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTvTitle;
    private final WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    public CustomPageHtmlViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_html, parent, false));
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mWebView = itemView.findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    public void bind(CustomPageData.CustomPageComponent component) {
        // The title shows only when mobile settings exist, titleVisible is set and the title is
        // non-empty; otherwise it is hidden and emptied, so a reused holder drops its previous
        // title.
        boolean titleShown = component.mobile != null && component.mobile.titleVisible && !TextUtils.isEmpty(component.mobile.title);
        mTvTitle.setVisibility(titleShown ? View.VISIBLE : View.GONE);
        mTvTitle.setText(titleShown ? component.mobile.title : "");
        // Rebinding with the URL already loaded does nothing, so the page does not restart; a null
        // or empty value loads nothing.
        if (!TextUtils.isEmpty(component.value) && !component.value.equals(mWebView.getUrl())) {
            mWebView.loadUrl(component.value);
        }
    }
}
