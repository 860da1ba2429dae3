package com.anythink.core.api;

/** Stand-in for the TopOn ad SDK's ad description. */
public class ATAdInfo {
}
