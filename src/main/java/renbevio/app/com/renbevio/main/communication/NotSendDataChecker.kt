/*
 * Answers whether any data kind still holds entries waiting to be sent, asking each source for
 * either a count of unsent records or the list of new or unsent ones. The check is exposed as a
 * static method for Java callers.
 */
package renbevio.app.com.renbevio.main.communication

import renbevio.app.com.renbevio.main.businessLayer.helpers.OrdersH
import renbevio.app.com.renbevio.main.businessLayer.helpers.PaymentDocumentsH
import renbevio.app.com.renbevio.main.businessLayer.helpers.ReturnDocumentsH
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderHeaders
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderItems
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocuments
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivityResults
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment

object NotSendDataChecker {

    @JvmStatic
    fun checkNotSendData(): Boolean {

        // Because || short-circuits, the queries stop at the first source that reports pending
        // data, so later sources are read only when all earlier ones found nothing; false means
        // every source came back zero or empty.
        return  Visits.getCountOfNotSendVisits() > 0
                || Files.getCountOfNotSendPhotos() > 0
                || FilesPersAssignment.getCountOfNotSendFiles() > 0
                || PersonalAssignment.getCountOfNotSendPA() > 0
                || UrgentActivityResults.getCountOfNotUrgSent() > 0

                || Contacts.getNewContacts().isNotEmpty()

                || OrderHeaders.getNewOrderHeaders().isNotEmpty()

                || OrderItems.getNewOrderItems().isNotEmpty()

                || StepsLogs.getAllNotSendStepsLog().isNotEmpty()

                || LastAnswers.getAllLastAnswersToSend().isNotEmpty()

                || RemnantDocuments.getAllNewNotSendRemnantDocumentsForSend().isNotEmpty()

                || ReturnDocumentsH.getAllNewNotSendReturnDocumentsForSend().isNotEmpty()

                || PaymentDocumentsH.getAllNewNotSendDocuments().isNotEmpty()

                || OrdersH.getAllNewNotSendDocuments().isNotEmpty()
    }
}
