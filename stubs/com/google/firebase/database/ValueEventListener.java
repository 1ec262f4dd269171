// Part of the in-memory Firebase replacement (see FirebaseDatabase): the read callback.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
