// Part of the in-memory Firebase replacement (see FirebaseDatabase): one node of the tree.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] names;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.names = path.replaceAll("^/+|/+$", "").split("/+");
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, String.join("/", names) + "/" + name);
    }

    /** Replaces this node with the object's fields; null removes it. */
    public void setValue(Object value) {
        // Writes at once on the caller's thread, whereas Firebase applies setValue asynchronously
        // and returns a Task.
        synchronized (database) {
            JsonObject parent = database.root;
            for (int i = 0; i < names.length - 1; i++) {
                JsonElement next = parent.get(names[i]);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    parent.add(names[i], next);
                }
                parent = next.getAsJsonObject();
            }
            if (value == null) {
                parent.remove(names[names.length - 1]);
            } else {
                parent.add(names[names.length - 1], new Gson().toJsonTree(value));
            }
        }
    }

    /** Answers once with the node as it is now. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node;
        synchronized (database) {
            node = database.root;
            for (String name : names) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
            }
            node = node == null ? null : node.deepCopy();
        }
        // Calls the listener synchronously on the caller's thread, whereas Firebase delivers it
        // later on the main thread.
        listener.onDataChange(new DataSnapshot(node));
    }
}
