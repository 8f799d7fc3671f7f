/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package renbevio.app.com.renbevio.main.activities.distributing.dialogs

class DialogGroupAnswer
