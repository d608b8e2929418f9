/*
 * Runs named programs through Launcher on its 10x10 grid and checks chosen devices' results;
 * mapping a result Seq over ids picks those devices, since results come in id order.
 */
package sims

import org.junit.Assert._
import org.junit.Test

class LauncherTest {

  @Test def countsNeighbours(): Unit = {
    // Corner device 0 reaches itself, 1, 10 and 11 (diagonal 0.1414 is under 0.15), so 4; interior
    // device 11 reaches 9.
    assertEquals(Seq(4, 9), Seq(0, 11).map(Launcher.run("sims.CountNeighbours", "2")))
    assertEquals(Seq(3, 8), Seq(0, 11).map(Launcher.run("sims.CountNeighboursExceptMyself", "2")))
  }

  @Test def countsRounds(): Unit = assertEquals(Set(5), Launcher.run("sims.CountRounds", "5").toSet)

  @Test def maxIdAmongNeighbours(): Unit =
    // Device 0's largest neighbour id is 11, while corner 99 outranks all its neighbours.
    assertEquals(Seq((0, 11), (99, 99)), Seq(0, 99).map(Launcher.run("sims.MaxId", "2")))

  @Test def everyDeviceHoldsTheSameSummary(): Unit = {
    val r = Launcher.run("sims.TargetCountingProgram", "60")
    assertEquals(1, r.distinct.size)
    assertNotEquals(0.0, r.head)
    assertEquals(1.5, Launcher.run("sims.TargetCountingProgram", "1")(0))
  }

  @Test def rescuersHeadToTheCentreOrWaitForASupply(): Unit = {
    val r = Launcher.run("sims.SupplyRescueDemo", "1", "sens1=0,5", "sens4=0")
    val (x, y) = r(0).asInstanceOf[(Double, Double)]
    assertTrue(x > 0 && math.abs(x - y) < 1e-12)
    assertEquals((0.0, 0.0), r(5))
  }

  @Test def distanceToTheNearerSource(): Unit = {
    val r = Launcher.run("examples.DemoAlignment", "30", "source=0,99")
    // Devices 1 and 98 sit one 0.1 step from a source, device 90 nine steps from either.
    assertEquals(Seq((30, " 10.00"), (30, " 10.00"), (30, " 90.00")), Seq(1, 98, 90).map(r))
    assertEquals((1, "Infinity"), Launcher.run("examples.DemoAlignment", "1")(0))
  }
}
