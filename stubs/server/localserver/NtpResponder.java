// Part of the local server stand-in (see LocalServer): answers NTP time requests over UDP with
// this machine's clock, for the app's NTP host names.
package localserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

final class NtpResponder {

    /** Seconds from 1900 (NTP's epoch) to 1970. */
    private static final long EPOCH_OFFSET = 2208988800L;

    private final DatagramSocket socket;

    NtpResponder(int port) throws SocketException {
        socket = new DatagramSocket(port);
        Thread thread = new Thread(this::serve, "NtpResponder");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                long received = System.currentTimeMillis();
                byte[] reply = new byte[48];
                int version = (buffer[0] >> 3) & 0x7;
                reply[0] = (byte) ((version == 0 ? 3 : version) << 3 | 4); // no leap warning, server mode
                reply[1] = 1; // stratum: primary reference
                reply[2] = buffer[2];
                reply[3] = (byte) -20;
                reply[12] = 'L';
                reply[13] = 'O';
                reply[14] = 'C';
                reply[15] = 'L';
                writeTime(reply, 16, received); // reference time
                System.arraycopy(buffer, 40, reply, 24, 8); // originate = client's transmit time
                writeTime(reply, 32, received);
                writeTime(reply, 40, System.currentTimeMillis());
                socket.send(new DatagramPacket(reply, reply.length, request.getAddress(), request.getPort()));
            } catch (IOException e) {
                if (socket.isClosed()) return;
            }
        }
    }

    private static void writeTime(byte[] out, int offset, long millis) {
        long seconds = millis / 1000 + EPOCH_OFFSET;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            out[offset + i] = (byte) (seconds & 0xff);
            seconds >>= 8;
            out[offset + 4 + i] = (byte) (fraction & 0xff);
            fraction >>= 8;
        }
    }

    void close() {
        socket.close();
    }
}
