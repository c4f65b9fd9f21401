package com.df.tdf.uis.util;

/** Type token of the replies whose decrypted data the screens read as a plain string. */
public class DFStringData {
}
