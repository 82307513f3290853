/*
 * Drives the mond window through JUnit: each test changes its fields and calls bild or update on
 * the AWT event thread via invokeAndWait, then checks labels, bild's result or pixels.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import org.junit.After;
import org.junit.Test;

public class mondTest {
  /**
   * JUnit makes a new test instance per test method, so each test gets its own window.
   */
  mond m = new mond();

  @After public void schliessen() { m.dispose(); }

  // Zustand setzen, einen Frame rechnen und lesen, ohne dass die eigene Animation dazwischenkommt
  static void edt(Runnable r) throws Exception { EventQueue.invokeAndWait(r); }

  /**
   * Written inside the event-thread block and read only after invokeAndWait returns.
   */
  boolean weiter; String meldung, s, f;

  void frame(int ho, int ge, int tr) throws Exception {
    edt(() -> { m.ho = ho; m.ge = ge; m.tr = tr; m.lm.setText(""); weiter = m.bild(m.gi);
                meldung = m.lm.getText(); s = m.lg.getText(); f = m.lt.getText(); });
  }

  @Test public void startUndFreierFall() throws Exception {
    assertTrue(m.isShowing());
    assertTrue(m.getTitle().startsWith("Mondlandung 1.01"));
    boolean[] faellt = {false};
    // Polls every 100 ms, at most 50 times, until the running window has changed ho and ge while
    // lt still reads F: 1000.
    for (int i = 0; i < 50 && !faellt[0]; i++) {
      Thread.sleep(100);
      edt(() -> faellt[0] = m.ho < 10000 && m.ge > 1010 && m.lt.getText().equals("F: 1000"));
    }
    assertTrue(faellt[0]);
  }

  /**
   * dispatchEvent runs the button's listeners at once on the calling thread.
   */
  void knopf(Button b) { b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())); }

  @Test public void knoepfe() throws Exception {
    edt(() -> {
      knopf(m.bi); m.ho = 5000; m.ge = 0; m.tr = 1000; m.bild(m.gi);
      assertEquals("S: -50", m.lg.getText()); assertEquals("F: 995", m.lt.getText());
      // Traced: after bi from ge 0 and F 1000, S shows -50 and F 995; after bo, S shows -49 and F
      // stays 995.
      knopf(m.bo); m.bild(m.gi);
      assertEquals("S: -49", m.lg.getText()); assertEquals("F: 995", m.lt.getText());
    });
  }

  @Test public void ausgaenge() throws Exception {
    // At ho 10, ge 8 lands and ge 9 crashes; all three endings make bild return false.
    frame(10, 8, 1000); assertEquals("gelandet", meldung); assertFalse(weiter);
    frame(10, 9, 1000); assertEquals("abgestürzt", meldung); assertFalse(weiter);
    frame(10000, -100, 1000); assertEquals("verschollen", meldung); assertFalse(weiter);
    frame(5000, 0, 1000); assertEquals("", meldung); assertTrue(weiter);
    BufferedImage fenster = new BufferedImage(640, 700, BufferedImage.TYPE_INT_RGB);
    edt(() -> { m.ho = 10; m.ge = 8; m.update(fenster.getGraphics()); }); // letztes Bild im Fenster
    // The mask drops alpha, so the pixel only has to be non-black.
    assertNotEquals(0, fenster.getRGB(320, 380) & 0xffffff);
  }

  @Test public void leererTank() throws Exception {
    edt(() -> m.tf = true);
    frame(5000, 0, 4);
    assertEquals("S: 1", s); assertEquals("F: 4", f);
  }
}
