// Small stand-in of youth banner's obfuscated click listener "b_2" (com.youth.banner.c) for this
// app: told the position (0-based) of the banner image the user clicked.
package com.youth.banner.c;

public interface b_2 {

    void a(int position);
}
