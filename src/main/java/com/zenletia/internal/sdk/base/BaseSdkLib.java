package com.zenletia.internal.sdk.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A library that SdkManager starts. SdkManager starts a library after the libraries it depends on.
 */
public abstract class BaseSdkLib {

    final String version;
    final List<String> dependencies = new ArrayList<>();

    public BaseSdkLib(String version) {
        this.version = version;
    }

    /**
     * Names a library that must be started before this one.
     */
    public void addDependency(String name) {
        dependencies.add(name);
    }

    public abstract String getName();

    /**
     * Called for every library before any onInit.
     */
    public void onPreInit(Context context) {
    }

    public void onInit(Context context) {
    }
}
