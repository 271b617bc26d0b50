// Stand-in for Google Play services' GoogleApiClient: a handle only, there is no connection.
package com.google.android.gms.common.api;

public class GoogleApiClient
{
}
