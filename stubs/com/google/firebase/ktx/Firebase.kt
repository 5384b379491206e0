// Stand-in for Firebase's KTX entry object (com.google.firebase:firebase-common-ktx), not served by
// Maven Central. Only what the app calls.
package com.google.firebase.ktx

object Firebase
