// Stand-in for Firebase Storage, which no registry here serves: the bucket is a folder of this
// machine, named by the system property "firebase.storage.dir" (the working folder when unset).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance() {
        // A new object on every call, unlike Firebase's shared instance.
        return new FirebaseStorage(new File(System.getProperty("firebase.storage.dir", ".")));
    }

    public StorageReference getReference() {
        return new StorageReference(root);
    }
}
