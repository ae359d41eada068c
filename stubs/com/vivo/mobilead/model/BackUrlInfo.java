// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String url, String btnName) {
    }
}
