/*
 * Keeps a server's routing table and its API catalogue side by side but unlinked. route and its
 * path aliases put a path-to-factory pair into a concurrent map that find reads, while catalogue
 * and its numbered aliases append entries to a list under this object's lock. A path can be routed
 * without a catalogue entry, and a class can be catalogued without a route. The entries method
 * hands out a copy of the list, so readers never see it change while they walk it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The routes of a server: paths (without their leading slash) to the factories that make their
 * handlers, and the API catalogue of numbered handler classes. Each path method is an alias of
 * {@link #route}, each numbered one of {@link #catalogue}.
 */
public class HandlerRegistry {

    /** One entry of the API catalogue. */
    public static final class CatalogueEntry {
        /**
         * Not checked for uniqueness; two entries may share an id.
         */
        public final int id;
        public final String group;
        public final String description;
        public final String docUrl;
        /**
         * The handler class being described; it need not have a registered route.
         */
        public final Class<?> type;

        /**
         * Package-private, so entries are only made through catalogue.
         */
        CatalogueEntry(int id, String group, String description, String docUrl, Class<?> type) {
            this.id = id;
            this.group = group;
            this.description = description;
            this.docUrl = docUrl;
            this.type = type;
        }
    }

    /**
     * A ConcurrentHashMap lets routes be read and written from several threads without a lock; it
     * rejects null keys and values with a NullPointerException.
     */
    protected final Map<String, HandlerFactory> routes = new ConcurrentHashMap<>();
    /**
     * Guarded by this object's monitor; in this class only the synchronized catalogue and entries
     * methods touch it.
     */
    protected final List<CatalogueEntry> entries = new ArrayList<>();

    /**
     * Registering a path that is already present replaces its earlier factory.
     */
    public void route(String path, HandlerFactory factory) {
        routes.put(path, factory);
    }

    /**
     * Removing an unregistered path does nothing.
     */
    public void unregister(String path) {
        routes.remove(path);
    }

    /**
     * Gives null when the path was never registered or has been removed.
     */
    public HandlerFactory find(String path) {
        return routes.get(path);
    }

    /**
     * Entries are kept in call order, and duplicate ids are stored as given.
     */
    public synchronized void catalogue(int id, String group, String description, String docUrl, Class<?> type) {
        entries.add(new CatalogueEntry(id, group, description, docUrl, type));
    }

    /**
     * The returned list is a new copy; the entries in it are the same shared objects, whose fields
     * are final.
     */
    public synchronized List<CatalogueEntry> entries() {
        return new ArrayList<>(entries);
    }

    /**
     * Every path alias from here down only forwards to route, so they all behave the same.
     */
    public void addRoute(String path, HandlerFactory factory) { route(path, factory); }
    public void addHandler(String path, HandlerFactory factory) { route(path, factory); }
    public void addFactory(String path, HandlerFactory factory) { route(path, factory); }
    public void register(String path, HandlerFactory factory) { route(path, factory); }
    public void registerFactory(String path, HandlerFactory factory) { route(path, factory); }
    public void registerApi(String path, HandlerFactory factory) { route(path, factory); }
    public void registerCached(String path, HandlerFactory factory) { route(path, factory); }
    public void registerResource(String path, HandlerFactory factory) { route(path, factory); }

    /**
     * The shorter numbered forms pass null for description and docUrl.
     */
    public void addClassHandler(int id, String group, Class<?> type) { catalogue(id, group, null, null, type); }
    public void addClassHandlerWithDescription(int id, String group, String description, Class<?> type) { catalogue(id, group, description, null, type); }
    public void addCommand(int id, String group, Class<?> type) { catalogue(id, group, null, null, type); }
    public void addMessageType(int id, String group, Class<?> type) { catalogue(id, group, null, null, type); }
    public void addTask(int id, String group, Class<?> type) { catalogue(id, group, null, null, type); }
    public void addTask(int id, String group, String description, Class<?> type) { catalogue(id, group, description, null, type); }
    public void register(int id, String group, Class<?> type) { catalogue(id, group, null, null, type); }
    public void register(int id, String group, String description, Class<?> type) { catalogue(id, group, description, null, type); }
    public void registerDoc(int id, String group, Class<?> type) { catalogue(id, group, null, null, type); }
    public void registerDoc(int id, String group, String description, Class<?> type) { catalogue(id, group, description, null, type); }
    public void registerDoc(int id, String group, String description, String docUrl, Class<?> type) { catalogue(id, group, description, docUrl, type); }
    /**
     * The roles argument is stored in the description slot of the entry.
     */
    public void registerAction(int id, String group, String roles, Class<?> type) { catalogue(id, group, roles, null, type); }
}
