// Stand-in for the Lelink cast SDK (com.hpplay.sdk.source): result of bindSdk.
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
