/*
 * Declares a class with no members, built only through its no-argument constructor.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class QuestAnswerCommentsEntity
