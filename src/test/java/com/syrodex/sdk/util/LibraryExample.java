/*
 * Runs each utility once, end to end, under Robolectric and prints what it gets. It builds a join
 * request and parses it back into a conference, then writes and reads back a SipXML version
 * response. Next it writes two rows to a temporary folder and reads them, and finally it waits for
 * a short timer.
 */
package com.syrodex.sdk.util;

import com.syrodex.sdk.util.file.FileManager;
import com.syrodex.sdk.util.file.Row;
import com.syrodex.sdk.util.timer.Timer;
import com.syrodex.sdk.util.xml.XmlMessage;
import com.syrodex.sdk.util.xml.XmlMessageFactory;
import com.syrodex.sdk.util.xml.conference.ConfMessage;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The library as a caller uses it; run it with: mvn -B -q test -Dtest=LibraryExample
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() throws Exception {
        String join = XmlMessageFactory.createJoinUserMsg("sip:meeting@example.org", "sip:alice@example.org");
        System.out.println("Join request:\n" + join);

        // The join request carries an item with media info, so the chained getters below reach the
        // media list.
        ConfMessage conf = XmlMessageFactory.parseConfXml(join).getConfMessage();
        System.out.println("Parsed conference: " + conf.getConferenceURI() + " " + conf.getCode()
                + " user " + conf.getItem().getUserUri()
                + " media " + conf.getItem().getMediaInfo().getMedias().size());

        XmlMessage version = XmlMessageFactory.createVersionResponseMsg("42", "2.1", "Android 15", "Pixel");
        System.out.println("SipXML message:\n" + version);
        // The toString() of a built message is valid input to parse(), so this round-trips the
        // version parameters.
        XmlMessage read = XmlMessageFactory.parse(version.toString());
        System.out.println("Read back: " + read.getEventType() + " #" + read.getRequestId()
                + " Software-Ver=" + read.getParameter("Software-Ver").getValue());

        File folder = Files.createTempDirectory("rows").toFile();
        FileManager files = FileManager.getInstance();
        System.out.println("Written: " + files.writeFile(Arrays.asList("你好", "hello"), folder.getPath(), "rows.txt"));
        // readFile takes a File, while writeFile took the folder path and the file name
        // separately.
        for (Row row : files.readFile(new File(folder, "rows.txt"))) {
            System.out.println("Row: " + row.getRawRow());
        }

        CountDownLatch fired = new CountDownLatch(1);
        long begin = System.currentTimeMillis();
        new Timer(200, timer -> fired.countDown()).start();
        // Waits at most two seconds and ignores the result, so if the timer never fires the
        // printed time is about 2000 ms instead of near 200.
        fired.await(2, TimeUnit.SECONDS);
        System.out.println("Timer fired after " + (System.currentTimeMillis() - begin) + " ms");
    }
}
