package com.webshell.app.model;

/**
 * A rule keeping pages out of the web view. BrowserContainer.setForbitRules only stores a list of them;
 * nothing applies one yet.
 */
public class ForbidRule {
}
