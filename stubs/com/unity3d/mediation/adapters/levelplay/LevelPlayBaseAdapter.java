// Stand-in for LevelPlay LevelPlayBaseAdapter: the base adapter type; no network adapter runs here.
package com.unity3d.mediation.adapters.levelplay;

public abstract class LevelPlayBaseAdapter {
}
