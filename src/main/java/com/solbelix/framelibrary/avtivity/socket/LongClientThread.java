/*
 * Keeps one long-lived socket, writing framed protobuf requests out and reading framed ones in on
 * its own thread. Each frame is an 8-byte length, a 1-byte type, then the serialized Request.
 * sendMsg writes to the same socket that run reads from. release stops the read loop and closes
 * the socket, and after that sendMsg returns false. Each decoded frame is handed to the listener
 * on this reading thread.
 */
package com.solbelix.framelibrary.avtivity.socket;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.solbelix.framelibrary.utils.DataTyeConvert;
import com.solbelix.protobufmodule.RequestOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;

/**
 * long socket 管理类
 */

public class LongClientThread extends Thread {
    /**
     * The thread does not keep the socket alive; once the reference clears, sendMsg returns false.
     */
    private WeakReference<Socket> mWeakSocket;
    private ServerConnectListener connectListener;
    /**
     * Checked once per loop pass in run and cleared by release.
     */
    private boolean isKeepConnecting = true;


    public LongClientThread(Socket socket, ServerConnectListener connectListener) {
        this.mWeakSocket = new WeakReference<>(socket);
        this.connectListener = connectListener;
    }

    //释放长连接资源
    public void release() {
        // Cleared before closing, so run's loop stops at its next check even if close throws;
        // closing also makes a blocked read throw, which ends run.
        isKeepConnecting = false;
        try {
            if (mWeakSocket != null) {
                Socket socket = mWeakSocket.get();
                if (socket != null && !socket.isClosed()) {
                    socket.close();
                }
            }
            // Dropping the reference makes every later sendMsg call return false.
            mWeakSocket = null;
        } catch (IOException io) {

        }
    }

    /**
     * 发送消息数据
     *
     * @param request
     * @param type
     * @return 是否发送成功
     */
    public boolean sendMsg(RequestOuterClass.Request request, String type) {
        if (mWeakSocket == null || mWeakSocket.get() == null) {
            return false;
        }
        Socket socket = mWeakSocket.get();
        try {
            if (socket != null && !socket.isClosed() && !socket.isOutputShutdown()) {
                OutputStream os = socket.getOutputStream();
                //转换为数据

                byte[] msgBuffers = request.toByteArray();

                //进行包粘拆包处理
                byte[] intContent = DataTyeConvert.longToByte(msgBuffers.length);
                // The type arrives as hex text, and only the first converted byte is sent.
                byte[] typeContent = DataTyeConvert.HexToByteArr(type);
                // Example: a 20-byte body gives a 29-byte frame, with bytes 0-7 holding the
                // length, byte 8 the type and bytes 9-28 the body.
                byte[] content = new byte[msgBuffers.length + 9];
                System.arraycopy(intContent, 0, content, 0, 8);
                System.arraycopy(typeContent, 0, content, 8, 1);
                System.arraycopy(msgBuffers, 0, content, 9, msgBuffers.length);
                // The whole frame goes out in one write; any exception lands in the catch below
                // and the method returns false.
                os.write(content);
                os.flush();
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public void run() {
        super.run();
        // Read once, so this local strong reference holds the socket for the whole loop.
        Socket socket = mWeakSocket.get();
        if (socket != null) {
            try {
                InputStream inputStream = socket.getInputStream();
                byte[] buf = new byte[2048];
                int len;
                while (!socket.isClosed() && !socket.isInputShutdown()) {
                    if (isKeepConnecting != true) {
                        break;
                    }

                    // readFully returns exactly 9 or -1, so the len > 8 branch runs unless the
                    // stream has ended.
                    len = readFully(inputStream, buf, 9);

                    if (len == -1) {
                        break;
                    } else if (len > 0) {
                        if (len > 8) {
                            try {
                                byte[] lengths = new byte[8];
                                System.arraycopy(buf, 0, lengths, 0, 8);

                                long length = DataTyeConvert.byteToLong(lengths);
                                String type = DataTyeConvert.byteToHex(buf[8]);

                                // A negative length, or one beyond int range, fails here; the
                                // general catch below logs it and the loop goes on.
                                byte[] body = new byte[(int) length];
                                // Reads exactly the body length; a zero length reads nothing and
                                // parses an empty Request.
                                if (readFully(inputStream, body, body.length) == -1) {
                                    break;
                                }
                                {

                                    RequestOuterClass.Request request = RequestOuterClass.Request.parseFrom(body);
                                    connectListener.onDataReceiver(request, type);

                                }
                            } catch (InvalidProtocolBufferException e) {
                                Log.e("LongClientThread", "message handling failed", e);
                            } catch (IOException io) {
                                // Rethrown so the outer catch ends the thread instead of logging
                                // and reading on.
                                throw io;
                            } catch (Exception e) {
                                Log.e("LongClientThread", "message handling failed", e);
                            }
                        }
                    }
                    try {
                        // Pauses 100 ms between frames; an interrupt only cuts the pause short and
                        // does not end the loop.
                        sleep(100);
                    } catch (InterruptedException e) {

                    }
                }
            } catch (IOException io) {
                Log.e("", "");
            } catch (IllegalArgumentException e) {

            }
        }
    }

    /**
     * Loops because read may return fewer bytes than asked for. It returns n on success and -1 if
     * the stream ends first, dropping any bytes already read; n = 0 returns 0 at once.
     */
    private static int readFully(InputStream in, byte[] b, int n) throws IOException {
        int off = 0;
        while (off < n) {
            int r = in.read(b, off, n - off);
            if (r == -1) {
                return -1;
            }
            off += r;
        }
        return off;
    }

    public interface ServerConnectListener {

        void onDataReceiver(RequestOuterClass.Request request, String type);
    }
}
