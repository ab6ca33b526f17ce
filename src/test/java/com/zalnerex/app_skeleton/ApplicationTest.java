/*
 * Tests Application's static lifecycle: execute sets the running instance, initializes the
 * features and calls applicationRun; a second execute while one is running fails; exit quits only
 * when canQuit allows it. App stores what it sees during init and run in boolean fields, so the
 * assertions can run after execute returns. Application holds the running instance in static
 * state, so the @After method makes any instance still running quit before the next test starts.
 */
package com.zalnerex.app_skeleton;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class ApplicationTest {

    /**
     * An application with features a -> {b, c disabled}, that records what it sees while running
     * and whose applicationQuit disposes the features and returns instead of ending the JVM.
     */
    static class App extends Application {

        final AbstractFeatureTest.Logged a;
        final AbstractFeatureTest.Logged b;
        final AbstractFeatureTest.Logged c;
        /**
         * canQuit returns this field, so each test decides when exit may proceed; it starts false.
         */
        boolean quit;
        boolean instanceInInit;
        boolean instanceInRun;
        boolean initializedInRun;

        App(List<String> log) {
            super("test");
            this.a = new AbstractFeatureTest.Logged(1, "a", true, log);
            this.b = new AbstractFeatureTest.Logged(2, "b", true, log);
            this.c = new AbstractFeatureTest.Logged(3, "c", false, log);
            this.a.add(this.b);
            this.a.add(this.c);
            addFeature(this.a);
        }

        @Override
        public String getVersion() {
            return "1.0.0.0";
        }

        @Override
        protected void applicationInit() {
            // Recorded before the super call, to show the instance is already set when init
            // begins.
            this.instanceInInit = getInstance() == this;
            super.applicationInit();
        }

        @Override
        protected void applicationRun(String[] args) {
            this.instanceInRun = getInstance() == this;
            // c is disabled, so a true value shows that disabled features are initialized too
            // before run.
            this.initializedInRun = this.c.isInitialized();
        }

        @Override
        protected void applicationQuit() {
            // Only disposes, so the tests can check the dispose order in the log.
            this.features.dispose();
        }

        @Override
        protected boolean canQuit(boolean displayAlerts) {
            return this.quit;
        }
    }

    final List<String> log = new ArrayList<String>();
    final App app = new App(this.log);

    @After
    public void exitRunningApplication() {
        // quit must be set first, or canQuit would refuse and exit would leave the instance in
        // place for the next test.
        if (Application.getInstance() != null) {
            ((App) Application.getInstance()).quit = true;
            Application.exit(false);
        }
    }

    @Test
    public void executeInitializesFeaturesThenRuns() {
        Application.execute(this.app, new String[0]);
        assertTrue(this.app.instanceInInit && this.app.instanceInRun && this.app.initializedInRun);
    }

    @Test
    public void secondExecuteNamesTheRunningInstance() {
        Application.execute(this.app, new String[0]);
        RuntimeException e = assertThrows(RuntimeException.class,
            () -> Application.execute(new App(this.log), new String[0]));
        // The failure message must include the running instance's toString.
        assertTrue(e.getMessage().contains(this.app.toString()));
    }

    @Test
    public void exitQuitsOnlyWhenCanQuitAllows() {
        Application.execute(this.app, new String[0]);
        this.log.clear();
        Application.exit(true);
        assertSame(this.app, Application.getInstance());
        // With quit false, exit keeps the instance and disposes nothing.
        assertTrue(this.log.isEmpty() && this.app.a.isInitialized());
        this.app.quit = true;
        Application.exit(true);
        // Once allowed, exit clears the instance and disposes the features with the children
        // first.
        assertNull(Application.getInstance());
        assertEquals(Arrays.asList("dispose b", "dispose c", "dispose a"), this.log);
    }
}
