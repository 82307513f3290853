import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class mond extends Frame {
  int	  ho = 10000, ge = 1000, tr = 1000 ; // Höhe,Geschw.,Treibstoff
  boolean tf = false ;			    	 // Bremsraketen ein/aus
  
  Image    im = null ; Graphics gi = null ; // Zwischenspeicher für Mondgrafik
  Button   bi = new Button("Triebwerk ein"),  	// Knöpfe und 
           bo = new Button("Triebwerk aus");  	// Textfelder zur Anzeige
  TextField lm = new TextField("                  "),
            lh = new TextField("     "), lg = new TextField("     "), 
			lt = new TextField("     ") ;

  public static void main(String[] args) { new mond() ; }

  public mond() // Ausschnitt 20,80 - 620,680
  { addWindowListener(new WindowAdapter() // Ereignisbehandlung für Fenster
      { public void windowClosing(WindowEvent evt) { System.exit(0); } } ) ;
    setSize(640,700); setTitle("Mondlandung 1.01  (c) M.Beispiel  12/2020");
    setLayout(new BorderLayout()) ;			// Gesamtlayout
	Panel cp = new Panel() ;				// Panel für Eingabe/Anzeige
	cp.add(lm) ; cp.add(bi) ; cp.add(bo) ; // Knöpfe und Textfelder ins Layout
	cp.add(lh) ; cp.add(lg) ; cp.add(lt) ;
	add("North", cp) ;						// Panel zum Fenster hinzufügen
    setVisible(true) ; // anzeigen;
	// createImage returns null until the frame is displayable, so it must come after setVisible.
	im = createImage(600,600) ; gi = im.getGraphics() ; // Bildspeicher
	repaint() ; // Bild mondgr zeichnen und verschieben, Default = update(g)
  }
  
//-- Hilfsmethoden -------------------------------------------------

void krater(Graphics g, int dx, int dy, int rg,double f)
{ int xw=0, yw=0, r=0, c=0 ;
  double pf = 1.1-f ; // Perspektivfaktor
  xw = (int)(dx*pf) ; yw = (int)(dy*pf) ;
  for (c=0; c<10; c=c+1)					// Kraterringe
  { r = (int)(rg*pf*(10-c*0.5)/10) ;
	g.setColor(new Color(200-10*c,160-10*c,0)) ; g.fillOval(300-xw-r,300-yw-r,2*r,2*r) ;
  }
  g.setColor(new Color(180,140,0)) ; // Innenfläche des Kraters
  // Reuses the radius of the last ring (c=9).
  g.fillOval(300-xw-r,300-yw-r,2*r,2*r) ;
}

void mondgr(Graphics g, double f)
{ int r=0, c=0 ;
  
  g.setColor(new Color(0,0,64)) ; // Hintergrund
  g.fillRect(0,0,600,600) ;
  for (c=0; c<=60; c=c+2)	// Mondoberfläche
  { r = (int)(400*(1.1-f)+20-c) ; // Größe, wächst beim Sinken
    g.setColor(new Color(80+2*c,50+2*c,0)) ; g.fillOval(300-r,300-r,2*r,2*r) ;
  }
  krater(g,-160,-150,50,f) ; krater(g,100,100,120,f) ; 
  krater(g,0,-100,80,f) ; krater(g,-200,100,50,f) ;
  krater(g,200,-100,40,f) ; krater(g,-80,200,50,f) ;
  krater(g,40,-240,60,f) ; 
}

boolean bild (Graphics g)
{ int b    = 1 ;	// Triebwerk aus, Fallschwerkraft wirkt
  double f = 0.0 ;	// Hilfswert f:  Boden=0, Start=1
  boolean cf = true ;
  if (tf && tr >= 5) // Triebwerk ein und genügend Treibstoff vorhanden
  { tr = tr - 5 ; b = -50 ; }  //  Bremse
  ge = ge + b ;	// Geschwindigkeitsänderung: Bremse, Fallschwerkraft
  // Height drops by ge*0.05 per frame and is clamped at 0; with ge=1000 that is 50 units. A
  // negative ge makes it climb.
  ho = Math.max((int)(ho-ge*0.05),0) ;
  f = ho/10000.0 ;
  lh.setText("H: "+ho) ; lg.setText("S: "+ge) ; lt.setText("F: "+tr) ; // Anzeige Ho, Ge, Tr 
  mondgr(g,f) ; // Mond zeichnen
  if (ho <= 10) // Geringe Höhe, aufsetzen
  { if ((ge>-10)&&(ge<10)) { lm.setText("gelandet") ; }
    else { lm.setText("abgestürzt") ; }
	cf = false ; // Flug beenden
  }
  if (ho > 10000) // verschollen
  { lm.setText("verschollen") ; cf = false ; }
  return cf ; // Flug eventuell fortsetzen
}
  
public void update(Graphics g) // wird von repaint aufgerufen
{ boolean cf = bild(gi) ; g.drawImage(im,20,80,this) ; // auch das letzte Bild zeigen
  if (cf) {
                  try { Thread.sleep(100) ; } catch (Exception e) {} ;
				  repaint() ; } // ruft erneut update auf
}

public boolean action(Event e, Object o) // Button gedrückt
{ if (e.target == bi) tf = true ;
  if (e.target == bo) tf = false ;
  return true ;
}

}
