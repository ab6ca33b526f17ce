/*
 * Runs an application as a single instance. execute records the running instance, initializes the
 * root feature tree and then hands control to the subclass's applicationRun. exit asks canQuit
 * first, and only on approval disposes the feature tree and ends the JVM with status 0. All
 * features sit under one hidden root node, so lookups cover every feature added with addFeature.
 */
package com.zalnerex.app_skeleton;

import java.text.MessageFormat;

public abstract class Application {

    private static final String STR_ALREADY_RUNNING = "You cannot start executing this application "
                                                      + "because another instance of {0} is currently running.";

    /**
     * Set by execute, and a non-null value makes any further execute throw.
     */
    private static Application instance = null;

    protected final String name;
    protected final AbstractFeature features;

    protected Application(String name) {
        this.name = name;
        this.features = new ApplicationFeatures();
    }

    public final String getName() {
        return this.name;
    }

    protected final void addFeature(AbstractFeature f) {
        this.features.add(f);
    }

    public AbstractFeature getFeature(String name) {
        return this.features.getFeature(name);
    }

    public AbstractFeature getFeature(int id) {
        return this.features.getFeature(id);
    }

    public abstract String getVersion();

    public static Application getInstance() {
        return instance;
    }

    public static void execute(Application app, String[] args) {
        if (instance != null) // this application is already running
            throw new RuntimeException(
                MessageFormat.format(STR_ALREADY_RUNNING, instance.toString()));
        else {
            // Assigned before initialization, so getInstance already returns this app while the
            // features initialize and applicationRun executes.
            instance = app;

            app.applicationInit();
            app.applicationRun(args);
        }
    }

    public static void exit(boolean displayAlerts) {
        if (instance.canQuit(displayAlerts)) {
            instance.applicationQuit();
            instance = null;
        }
    }

    protected void applicationInit() {
        this.features.initialize(this);
    }

    protected abstract void applicationRun(String[] args);

    protected void applicationQuit() {
        this.features.dispose();
        // Terminates the JVM, so the assignment after applicationQuit in exit runs only when a
        // subclass overrides this without exiting.
        System.exit(0);
    }

    protected abstract boolean canQuit(boolean displayAlerts);


    private class ApplicationFeatures extends AbstractFeature {

        ApplicationFeatures() {
            // Lookups start at this root's children, so the root's own id and name never match.
            super(-1, "application_features"); // $NON-NLS-1$
        }

        @Override
        protected void featureInit(Application app) {
            // nothing to do
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

    }
}
