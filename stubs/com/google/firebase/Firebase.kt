// Stand-in for Firebase's entry object (com.google.firebase:firebase-common), not served by Maven
// Central. Only what the app calls.
package com.google.firebase

object Firebase
