import com.zalnerex.app_skeleton.AbstractFeature;
import com.zalnerex.app_skeleton.Application;
import com.zalnerex.app_skeleton.Version;
import java.util.HashMap;

/**
 * A small program built on app_skeleton: it looks up each feature named on the command line, then
 * exits through the library.
 */
public class Example extends Application {

    public Example() {
        super("example");
        Storage storage = new Storage();
        storage.add(new Sync());
        addFeature(storage);
    }

    public static void main(String[] args) {
        Application.execute(new Example(), args);
    }

    @Override
    public String getVersion() {
        return new Version(1, 2, 3).toString();
    }

    /**
     * Prints the name and version, then one line for each feature name given, and exits.
     */
    @Override
    protected void applicationRun(String[] args) {
        System.out.println(getName() + " " + getVersion());
        for (String name : args) {
            AbstractFeature f = getFeature(name);
            if (f == null)
                System.out.println(name + ": no such feature");
            else
                System.out.println(name + ": id " + f.getId() + ", " + f.getDisplayName()
                                   + ", enabled " + f.isEnabled());
        }
        Application.exit(true);
    }

    @Override
    protected boolean canQuit(boolean displayAlerts) {
        return true;
    }

    /**
     * Keeps the program's data in memory; its featured object is the map that holds it.
     */
    static class Storage extends AbstractFeature {

        Storage() {
            super(1, "storage");
        }

        @Override
        public String getDisplayName() {
            return "In-memory storage";
        }

        @Override
        protected void featureInit(Application app) {
            setFeaturedObject(new HashMap<String, String>());
            System.out.println("storage: initialized");
        }

        @Override
        protected void featureDispose() {
            System.out.println("storage: disposed");
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }

    /**
     * Copies the storage elsewhere; nested under it and switched off.
     */
    static class Sync extends AbstractFeature {

        Sync() {
            super(2, "sync");
        }

        @Override
        protected void featureInit(Application app) {
            System.out.println("sync: initialized");
        }

        @Override
        protected void featureDispose() {
            System.out.println("sync: disposed");
        }

        @Override
        public boolean isEnabled() {
            return false;
        }
    }
}
