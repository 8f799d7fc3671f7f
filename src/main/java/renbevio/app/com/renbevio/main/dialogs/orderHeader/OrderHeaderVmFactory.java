/*
 * Supplies the ViewModel provider with an OrderHeaderVM built from the application, sale document
 * and edited-document id captured at construction, since a plain no-arg factory could not pass
 * these arguments.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import renbevio.app.com.renbevio.main.businessLayer.DocSale;

public class OrderHeaderVmFactory implements ViewModelProvider.Factory {

    private DocSale docSale;
    private String idEditedDoc;
    private Application app;

    public OrderHeaderVmFactory(Application app, DocSale docSale, String idEditedDoc) {
        this.app = app;
        this.docSale = docSale;
        this.idEditedDoc = idEditedDoc;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so this factory must only be asked for OrderHeaderVM or the
        // unchecked cast fails where the caller assigns the result.
        return (T) new OrderHeaderVM(app, docSale, idEditedDoc);
    }
}
