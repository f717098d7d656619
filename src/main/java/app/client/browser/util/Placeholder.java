/*
 * Empty class with no members or behaviour.
 */
package app.client.browser.util;

class Placeholder {
}
