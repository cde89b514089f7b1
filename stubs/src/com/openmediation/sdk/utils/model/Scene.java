// Stand-in for the OpenMediation SDK (com.openmediation.sdk), which no registry serves. Init succeeds; no ad ever
// fills: loads report their failure through the listener given, on the main thread.
package com.openmediation.sdk.utils.model;

public class Scene {
    private final int id;
    private final String n;

    public Scene(int id, String name) {
        this.id = id;
        this.n = name;
    }

    public int getId() {
        return id;
    }

    public String getN() {
        return n;
    }
}
