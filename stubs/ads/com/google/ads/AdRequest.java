/*
 * Stand-in for the ad library's request: the ad service is not part of this build, so a request
 * carries nothing.
 */
package com.google.ads;

/**
 * This class is empty, unlike the real request, which has targeting setters.
 */
public class AdRequest {
}
