/*
 * Lets keyboard panels report a question with a flag, which they pass as 0 or 1.
 */
package renbevio.app.com.renbevio.main.controlls.interfaces;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

public interface IKeyboardAdapter {
    void updateQIbyMasterSlave(QuestItems questItem, int positiv);
}
