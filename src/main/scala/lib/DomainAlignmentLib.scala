package lib

import it.unibo.scafi.incarnations.BasicSimulationIncarnation._

/** Gradients kept safe for domain alignment: each runs under an align key of its own. */
trait DomainAlignmentLib extends BlockG { self: AggregateProgram with StandardSensors =>
  def isSource: Boolean

  /** Distance to the nearest source, Double.PositiveInfinity where none is reachable. */
  def testGsafe: Double = align("testGsafe") { _ => distanceTo(isSource) }
}
