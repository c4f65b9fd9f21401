/*
 * Stand-in of the NoHttp library (com.yanzhenjie.nohttp) for this app: a small replacement, written from
 * its callers, that keeps the names they use. "e" is the obfuscated name of the file part, FileBinary.
 */
package com.yanzhenjie.nohttp;

import java.io.File;

public class e extends FileBinary {

    public e(File file) {
        super(file);
    }
}
