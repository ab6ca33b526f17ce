/*
 * Models a tree of features in which each node holds an id, a name and a list of child features.
 * Lookups by name or id search the children depth-first through containsFeature and getFeature.
 * initialize runs a node's own featureInit before its children, while dispose releases the
 * children before the node's own featureDispose, so a parent is set up first and released last.
 * Each node can also carry one arbitrary featured object set by subclasses.
 */
package com.zalnerex.app_skeleton;

import java.util.ArrayList;
import java.util.Locale;

public abstract class AbstractFeature {

    public static final int DEFAULT_FEATURE_ID = 0;

    protected final int id;
    protected final String name;

    /**
     * Holds direct children only, and grandchildren are reached by recursing through each child's
     * own list; add passes everything to ArrayList.add, which accepts duplicates and null.
     */
    protected final ArrayList<AbstractFeature> features;

    private boolean initialized;

    private Object featuredObject;


    protected AbstractFeature(int id, String name) {
        this.id = id;
        this.name = name;
        this.features = new ArrayList<AbstractFeature>();

        this.featuredObject = null;

        this.initialized = false;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return getName();
    }

    /**
     * The locale is ignored here, so without an override this returns the plain name.
     */
    public String getDisplayName(Locale locale) {
        return getDisplayName();
    }

    public final void add(AbstractFeature feature) {
        this.features.add(feature);
    }

    /**
     * Returns null when no descendant matches. A direct child with the name is returned at once;
     * otherwise a child whose subtree contains the name is searched recursively.
     */
    public AbstractFeature getFeature(String name) {
        AbstractFeature r = null;
        for (AbstractFeature f : this.features) {
            if (name.equals(f.name)) {
                r = f;
                break;
            } else if (f.containsFeature(name)) {
                r = f.getFeature(name);
            }
        }
        return r;
    }

    public AbstractFeature getFeature(int id) {
        AbstractFeature r = null;
        for (AbstractFeature f : this.features) {
            if (id == f.id) {
                r = f;
                break;
            } else if (f.containsFeature(id)) {
                r = f.getFeature(id);
            }
        }
        return r;
    }

    /**
     * Runs this node first, then each child in insertion order, and each child recurses into its
     * own children the same way.
     */
    public final void initialize(Application app) {
        featureInit(app);
        for (AbstractFeature f : this.features) {
            f.initialize(app);
        }

        this.initialized = true;
    }

    protected abstract void featureInit(Application app);

    /**
     * Reverses initialize at each level, disposing the children before this node's featureDispose,
     * though siblings still go in insertion order.
     */
    public final void dispose() {
        for (AbstractFeature f : this.features) {
            f.dispose();
        }
        featureDispose();

        this.initialized = false;
    }

    protected void featureDispose() {
    }

    protected boolean isInitialized() {
        return this.initialized;
    }

    public abstract boolean isEnabled();

    public boolean containsFeature(String name) {
        boolean r = false;
        for (AbstractFeature f : this.features) {
            if (name.equals(f.name) || f.containsFeature(name)) {
                r = true;
                break;
            }
        }
        return r;
    }

    public boolean containsFeature(int id) {
        boolean r = false;
        for (AbstractFeature f : this.features) {
            if (id == f.id || f.containsFeature(id)) {
                r = true;
                break;
            }
        }
        return r;
    }

    /**
     * Stops at the first child that is or contains the named feature and returns that feature's
     * own isEnabled; returns false when the name is absent.
     */
    public boolean isFeatureEnabled(String name) {
        boolean r = false;
        for (AbstractFeature f : this.features) {
            if (name.equals(f.name)) {
                r = f.isEnabled();
                break;
            } else if (f.containsFeature(name)) {
                r = f.isFeatureEnabled(name);
                break;
            }
        }
        return r;
    }

    protected void setFeaturedObject(Object obj) {
        this.featuredObject = obj;
    }

    public Object getFeaturedObject() {
        return this.featuredObject;
    }
}
