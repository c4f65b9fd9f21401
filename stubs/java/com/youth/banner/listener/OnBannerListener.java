// Small stand-in of youth banner's OnBannerListener (com.youth.banner.listener) for this app:
// told the position (0-based) of the banner image the user clicked.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
