// Stands in for the adapter library's multi-type entity interface under its obfuscated name.
package com.chad.library.adapter.base.d;

public interface a {
    int getItemType();
}
